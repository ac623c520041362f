/*
 * Seeks the Lesson4Activity player when the seek bar is touched during playback. It maps the bar's
 * progress, read before the bar handles the event, to a position in the track.
 */
package en.kepham.english.toeic.part4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class SeekTouchListener implements View.OnTouchListener {
    final Lesson4Activity activity;

    SeekTouchListener(Lesson4Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.sbSeeckBar) {
            if (activity.mediaPlayer.isPlaying()) {

                SeekBar sb = (SeekBar) v;
                // Integer division comes first. For example, a duration of 125450 ms gives 1254
                // per step, so progress 40 seeks to 50160 ms.
                int playPositionInMillisecconds = (activity.duration / 100) * sb.getProgress();
                activity.mediaPlayer.seekTo(playPositionInMillisecconds);

            }
        }

        // Returning false lets the seek bar handle the touch as well, so the thumb still moves.
        return false;
    }
}
