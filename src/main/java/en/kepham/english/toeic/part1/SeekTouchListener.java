/*
 * When the seek bar is touched during playback, this seeks Lesson1Activity's player to the
 * position the bar shows. Returning false lets the bar handle the touch as usual.
 */
package en.kepham.english.toeic.part1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class  SeekTouchListener  implements View.OnTouchListener{
    final  Lesson1Activity activity;

    SeekTouchListener(Lesson1Activity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int currentVal;
        if(view.getId()== R.id.sbSeeckBar && activity.mediaPlayer.isPlaying()){
            SeekBar seekBar = (SeekBar) view;
            // The bar runs 0 to 99 as a percentage, and the duration is divided first: 125,000 ms
            // at progress 40 gives 1250 × 40 = 50,000 ms.
            currentVal = (activity.duration/100)*seekBar.getProgress();
            activity.mediaPlayer.seekTo(currentVal);
        }
        return false;
    }
}
