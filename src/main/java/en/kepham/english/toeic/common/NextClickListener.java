package en.kepham.english.toeic.common;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

final class NextClickListener implements View.OnClickListener {
	final DialogPlus dialog;

	NextClickListener(DialogPlus dialog) {
		this.dialog = dialog;
	}

	/**
	 * Forwards the click to dialog.dismiss(), as Skip does.
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
