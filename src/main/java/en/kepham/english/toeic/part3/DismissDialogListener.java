/*
 * Closes the DialogPlus it was built with when the view is clicked; showDownloadDialog uses it for
 * the "no" button of the download prompt.
 */
package en.kepham.english.toeic.part3;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DismissDialogListener implements View.OnClickListener {
    final Lesson3Activity activity;
    final DialogPlus dialog;

    DismissDialogListener(Lesson3Activity activity, DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
