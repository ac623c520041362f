package en.kepham.english.toeic.common;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

final class SkipClickListener implements View.OnClickListener {
	final DialogPlus dialog;

	SkipClickListener(DialogPlus dialog) {
		this.dialog = dialog;
	}

	/**
	 * Same action as NextClickListener: it only calls dialog.dismiss().
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
