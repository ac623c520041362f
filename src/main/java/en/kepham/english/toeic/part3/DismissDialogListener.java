package en.kepham.english.toeic.part3;

import android.view.View;

import com.widget.dialog.DialogBuilder;

class DismissDialogListener implements View.OnClickListener {
    final Lesson3Activity activity;
    final DialogBuilder dialog;

    DismissDialogListener(Lesson3Activity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No button: closes the dialog. Nothing is downloaded, and the menu item stays visible.
        dialog.dismiss();
    }
}
