/*
 * When the seek bar is touched during playback, this seeks the DeltailQuestion player to the
 * position the bar shows. Returning false leaves the touch for the bar itself to handle.
 */
package en.kepham.english.toeic.part1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class DetailSeekTouchListener implements  View.OnTouchListener{
    final DeltailQuestion owner;
    DetailSeekTouchListener(DeltailQuestion owner){
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int currentVal;
        if (view.getId() == R.id.sbSeeckBar && owner.mediaPlayer.isPlaying()) {
            SeekBar seekBar = (SeekBar) view;
            // Progress is treated as a percentage, and the duration is divided first, so 125,000
            // ms at progress 40 gives 1250 × 40 = 50,000 ms.
            currentVal = (owner.duration / 100) * seekBar.getProgress();
            owner.mediaPlayer.seekTo(currentVal);
        }
        return false;
    }
}
