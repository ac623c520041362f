/*
 * Seeks a DetailQuestionP4 player to the touched seek bar position, but only for the sbSeeckBar
 * view and only while the player is playing; returning false lets the seek bar handle the touch
 * itself.
 */
package en.kepham.english.toeic.part4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import en.kepham.english.toeic.R;

class SeekBarTouchListener implements View.OnTouchListener {
	final DetailQuestionP4 detail;

	SeekBarTouchListener(DetailQuestionP4 detail) {
		this.detail = detail;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.sbSeeckBar) {
			if (detail.mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// duration / 100 is integer division done first: 180,000 ms at progress 25 gives
				// 1,800 * 25 = 45,000 ms.
				int playPositionInMillisecconds = (detail.duration / 100)
						* sb.getProgress();
				detail.mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		return false;
	}

}
