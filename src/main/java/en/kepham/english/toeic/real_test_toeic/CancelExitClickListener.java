package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;

class CancelExitClickListener implements View.OnClickListener {
    ExitTestClickListener owner;
    Dialog dialog;
    CancelExitClickListener(ExitTestClickListener a, Dialog d){
        owner = a;
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        // Only closes the dialog, leaving the test running as before.
        dialog.dismiss();
    }
}
