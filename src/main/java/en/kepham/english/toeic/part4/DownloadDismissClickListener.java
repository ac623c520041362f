/*
 * Closes the download dialog when the user answers No; nothing is downloaded and the download menu
 * item keeps its visibility.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DownloadDismissClickListener implements View.OnClickListener {
	final Lesson4Activity activity;
	final DialogPlus dialog;
	DownloadDismissClickListener(Lesson4Activity activity, DialogPlus dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
