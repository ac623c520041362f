/*
 * Closes an AgreeDialog when its disagree button is clicked, leaving stored values and the store
 * untouched.
 */
package en.kepham.english.toeic.common;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AgreeDialog dialog;
    DismissClickListener(AgreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.alertDialog.dismiss();
    }
};
