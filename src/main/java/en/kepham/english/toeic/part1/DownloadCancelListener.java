/*
 * Decline handler for the download dialog shown by Lesson1Activity: it dismisses the dialog and
 * starts no download.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class DownloadCancelListener  implements View.OnClickListener {
    final Lesson1Activity activity;
    final com.orhanobut.dialogplus.DialogPlus dialog;

    DownloadCancelListener(Lesson1Activity activity, com.orhanobut.dialogplus.DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
