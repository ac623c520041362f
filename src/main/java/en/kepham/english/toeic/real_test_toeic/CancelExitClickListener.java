/*
 * Handles "No" in the quit dialog: it only closes the dialog and leaves the activity's state
 * unchanged.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;

class CancelExitClickListener implements View.OnClickListener {
    ExitTestClickListener owner;
    Dialog dialog;
    CancelExitClickListener(ExitTestClickListener owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
