package en.kepham.english.toeic.common;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

final class SkipClickListener implements View.OnClickListener {
	final DialogPlus callback;

	SkipClickListener(DialogPlus callback) {
		this.callback = callback;
	}

	/**
	 * Same action as NextClickListener: it only calls callback.dismiss().
	 */
	@Override
	public void onClick(View v) {
		callback.dismiss();
	}

}
