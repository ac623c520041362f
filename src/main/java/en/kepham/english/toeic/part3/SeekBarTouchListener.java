/*
 * While audio is playing, each touch on the sbSeeckBar view seeks the player to the matching share
 * of the duration; returning false lets the SeekBar still handle the touch.
 */
package en.kepham.english.toeic.part3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class SeekBarTouchListener implements View.OnTouchListener{
    final Lesson3Activity activity;

    SeekBarTouchListener(Lesson3Activity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if((view.getId() == R.id.sbSeeckBar) && (activity.mediaPlayer.isPlaying())){
            SeekBar sb = (SeekBar)view;
            // The division is done first: a duration of 95000 gives 950 per step, so progress 40
            // seeks to 38000 ms.
            int playPositionInMillisecconds = (activity.duration/100) * sb.getProgress();
            activity.mediaPlayer.seekTo(playPositionInMillisecconds);

        }
        return false;
    }
}
