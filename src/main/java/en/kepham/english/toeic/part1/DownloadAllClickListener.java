/*
 * Confirm handler for the download dialog. It goes through every question in the lesson and queues
 * a download for each audio file not yet stored, saving it under the audio name plus ".mp3".
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.Part1Question;

class DownloadAllClickListener implements View.OnClickListener {
    final Lesson1Activity activity;
    final com.orhanobut.dialogplus.DialogPlus dialog;

    DownloadAllClickListener(Lesson1Activity activity,com.orhanobut.dialogplus.DialogPlus dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Part1Question question;
        for (int i = 0; i < activity.questions.size(); i++) {
            // Hiding the menu item and dismissing the dialog repeat on each pass but only matter
            // on the first; with no questions, neither happens.
            activity.downloadItem.setVisible(false);
            dialog.dismiss();
            question = activity.questions.get(i);
            // Audio already reported as downloaded is skipped.
            if (!AppUtils.isAudioDownloaded(question.getAudioName())) {
                AppUtils.downloadAudio(HKApplication.getContext(), question.getAudioUrl(),
                        question.getAudioName() + ".mp3",
                        1);
            }
        }
    }
}
