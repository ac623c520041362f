/*
 * Handles the Yes button of the download dialog: it closes the dialog, hides the download menu
 * item, then requests a download for each script whose audio is missing.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.ScriptItem;
import com.orhanobut.dialogplus.DialogPlus;

class DownloadConfirmClickListener implements View.OnClickListener {
	final Lesson4Activity activity;
	final DialogPlus dialog;
	DownloadConfirmClickListener(Lesson4Activity activity, DialogPlus dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.downloadMenuItem.setVisible(false);
		for (int i = 0; i < activity.scripts.size(); i++) {
			ScriptItem script = activity.scripts.get(i);
			// Scripts whose file already exists are skipped; the stored name gets an .mp3 suffix
			// added to the script's file name.
			if (!AppUtils.fileExists(script.getFileName())) {
				AppUtils.downloadAudio(
						HKApplication.getContext(),
						script.getAudioUrl(), script.getFileName()
								+ ".mp3", 4);
			}
		}
	}
}
