/*
 * Handles "Yes" in the quit dialog by submitting the test through the owner's activity, then
 * closing the dialog.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {

    ExitTestClickListener owner;
    Dialog dialog;
    ConfirmExitClickListener(ExitTestClickListener owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Submitting comes before dismiss, so the dialog stays open until submitTest returns.
        owner.activity.submitTest();
        dialog.dismiss();
    }
}
