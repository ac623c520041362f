/*
 * Closes the script dialog that ResultItemClickListener builds; it is attached there as the click
 * handler of the dialog's close view.
 */
package en.kepham.english.toeic.part7;

import android.app.Dialog;
import android.view.View;

class DismissResultDialogClickListener implements android.view.View.OnClickListener {
    final Dialog dialog;
    final ResultItemClickListener owner;

    DismissResultDialogClickListener(ResultItemClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
