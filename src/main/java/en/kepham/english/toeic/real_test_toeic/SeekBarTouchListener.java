/*
 * Seeks the activity's media player to the tapped SeekBar position while audio is playing.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class SeekBarTouchListener implements View.OnTouchListener {
	final RealToeicTestActivity activity;

	SeekBarTouchListener(RealToeicTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v.getId() == R.id.sbSeeckBar) {
			if (activity.mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// Progress is a percentage. For example, a duration of 125050 ms gives 1250 per
				// step, and progress 40 seeks to 50000 ms.
				int newPosition = (activity.durationMs / 100) * sb.getProgress();
				activity.mediaPlayer.seekTo(newPosition);

			}
		}
		// Returning false lets the SeekBar handle the touch as well.
		return false;
	}

}
