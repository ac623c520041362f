package en.kepham.english.toeic.common;

import android.view.View;

import com.ub5.ue9.ue9;

final class NextClickListener implements View.OnClickListener {
	final ue9 callback;

	NextClickListener(ue9 callback) {
		this.callback = callback;
	}

	/**
	 * Forwards the click to callback.µ(), as Skip does.
	 */
	@Override
	public void onClick(View v) {
		callback.µ();
	}

}
