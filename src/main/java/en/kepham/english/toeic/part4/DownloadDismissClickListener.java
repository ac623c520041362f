package en.kepham.english.toeic.part4;

import android.view.View;

import com.ub5.ue9.ue9;

class DownloadDismissClickListener implements View.OnClickListener {
	final Lesson4Activity activity;
	final ue9 dialog;
	DownloadDismissClickListener(Lesson4Activity activity, ue9 dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Declining only closes the dialog, so the download item stays visible.
		dialog.µ();

	}
}
