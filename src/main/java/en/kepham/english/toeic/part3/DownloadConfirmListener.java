/*
 * Handles the "yes" button of the download prompt: it dismisses the dialog, hides the activity's
 * download menu item, then starts a download for each script whose audio file is not yet on disk,
 * saving it as the script's file name plus ".mp3".
 */
package en.kepham.english.toeic.part3;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.LessonScript;

class DownloadConfirmListener implements View.OnClickListener {
    final Lesson3Activity activity;
    final DialogPlus dialog;

    DownloadConfirmListener(Lesson3Activity activity, DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.downloadItem.setVisible(false);
        for (int i = 0; i < activity.scripts.size(); i++) {
            LessonScript scriptItem = activity.scripts
                    .get(i);
            // Scripts whose audio already exists are skipped, so a repeated confirm only fetches
            // what is still missing.
            if (!AppUtils.isAudioDownloaded(scriptItem
                    .getFileName())) {
                AppUtils.downloadAudio(HKApplication.getContext(),
                        scriptItem.getAudioUrl(), scriptItem.getFileName() + ".mp3",
                        3);
            }
        }
    }
}
