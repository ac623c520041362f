/*
 * Moves playback to the touched spot on the seek bar, but only while the activity's player is
 * playing. Returning false lets the SeekBar handle the touch as well.
 */
package en.kepham.english.toeic.part2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class Lesson2SeekBarListener implements View.OnTouchListener {
  final Lesson2Activity activity;

  Lesson2SeekBarListener(Lesson2Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (v.getId() == R.id.sbSeeckBar) {
      if (activity.mediaPlayer.isPlaying()) {

        SeekBar sb = (SeekBar) v;
        // durationMs is divided by 100 first, so its remainder is lost: 185099 ms at progress 40
        // gives 1850 × 40 = 74000 ms.
        int playPositionInMillisecconds = (activity.durationMs / 100) * sb.getProgress();
        activity.mediaPlayer.seekTo(playPositionInMillisecconds);

      }
    }
    return false;
  }
}
