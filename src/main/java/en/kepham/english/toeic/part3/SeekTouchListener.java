/*
 * Handles touches on the seek bar of DetailQuestionP3's player. While audio plays, it maps the
 * bar's current progress to a position in milliseconds and seeks there.
 */
package en.kepham.english.toeic.part3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

// Seeks playback to the touched position of the seek bar
class SeekTouchListener implements View.OnTouchListener {
    final DetailQuestionP3 owner;

    SeekTouchListener(DetailQuestionP3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.sbSeeckBar) {
            if (owner.mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                // Dividing first truncates the step size: a duration of 125000 gives 1250 per
                // step, so progress 40 seeks to 50000 ms.
                int playPositionInMillisecconds = (owner.duration / 100) * sb.getProgress();
                owner.mediaPlayer.seekTo(playPositionInMillisecconds);
            }
        }

        // Returning false leaves the touch to the SeekBar, so the thumb still moves.
        return false;
    }
}
