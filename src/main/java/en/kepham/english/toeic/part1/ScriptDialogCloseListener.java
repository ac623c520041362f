/*
 * Close-button handler for the transcript dialog that Lesson1Activity opens from its menu; a click
 * only dismisses that dialog.
 */
package en.kepham.english.toeic.part1;

import android.app.Dialog;
import android.view.View;

class ScriptDialogCloseListener implements View.OnClickListener {
    final Lesson1Activity activity;
    final Dialog dialog;

    ScriptDialogCloseListener(Lesson1Activity activity, Dialog dialog ){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick (View view) {
        dialog.dismiss();
    }
}
