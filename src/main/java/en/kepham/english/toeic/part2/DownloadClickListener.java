package en.kepham.english.toeic.part2;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.Part2Question;

/**
 * Closes the dialog, hides the download menu item, then requests every clip that is not yet on the
 * device.
 */
class DownloadClickListener implements View.OnClickListener {
  final Lesson2Activity activity;
  final DialogPlus dialog;

  DownloadClickListener(Lesson2Activity activity, DialogPlus dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.downloadMenuItem.setVisible(false);
    for (int i = 0; i < activity.questions.size(); i++) {
      Part2Question question = activity.questions.get(i);
      if (!AppUtils
          .isDownloaded(question.getFileName())) {
        // Clips already downloaded are skipped. Each file is named getFileName() plus ".mp3", in
        // part 2's folder. The menu's receiver waits for the last one queued.
        MenuAdapter.downloadId = AppUtils.downloadFile(HKApplication.getContext(),
            question.getAudioUrl(), question.getFileName() + ".mp3",
            2);
      }
    }
  }
}
