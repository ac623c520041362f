package en.kepham.english.toeic.common;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

final class NextClickListener implements View.OnClickListener {
	final DialogPlus callback;

	NextClickListener(DialogPlus callback) {
		this.callback = callback;
	}

	/**
	 * Forwards the click to callback.dismiss(), as Skip does.
	 */
	@Override
	public void onClick(View v) {
		callback.dismiss();
	}

}
