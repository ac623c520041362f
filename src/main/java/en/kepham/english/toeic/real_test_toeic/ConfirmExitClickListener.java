package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {

    ExitTestClickListener owner;
    Dialog dialog;
    ConfirmExitClickListener(ExitTestClickListener a, Dialog d){
        owner = a;
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        // Confirming the exit submits the test rather than leaving it unsubmitted.
        owner.activity.submitTest();
        dialog.dismiss();
    }
}
