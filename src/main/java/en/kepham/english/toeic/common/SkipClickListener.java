package en.kepham.english.toeic.common;

import android.view.View;

import com.ub5.ue9.ue9;

final class SkipClickListener implements View.OnClickListener {
	final ue9 callback;

	SkipClickListener(ue9 callback) {
		this.callback = callback;
	}

	/**
	 * Same action as NextClickListener: it only calls callback.µ().
	 */
	@Override
	public void onClick(View v) {
		callback.µ();
	}

}
