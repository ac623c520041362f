/*
 * Moves the owner's player to the touched seek-bar percent, but only while it plays: a duration of
 * 200000 ms at progress 25 gives 2000 × 25 = 50000 ms. Returning false leaves the touch to the
 * SeekBar as well.
 */
package en.kepham.english.toeic.part2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class SeekTouchListener implements View.OnTouchListener {
  final DetailQuestionP2 owner;

  SeekTouchListener(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (v.getId() == R.id.sbSeeckBar) {
      if (owner.mediaPlayer.isPlaying()) {

        SeekBar sb = (SeekBar) v;
        int playPositionInMillisecconds = (owner.duration / 100) * sb.getProgress();
        owner.mediaPlayer.seekTo(playPositionInMillisecconds);

      }
    }
    return false;
  }
}
