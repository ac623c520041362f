/*
 * Closes the DialogPlus given to the constructor whenever the view carrying this listener is
 * clicked; the dialog must be built before this listener is made.
 */
package en.kepham.english.toeic.part7;

import com.orhanobut.dialogplus.DialogPlus;

class DismissLockedDialogClickListener implements android.view.View.OnClickListener {
    final TitleFragment fragment;
    final DialogPlus dialog;

    DismissLockedDialogClickListener(TitleFragment fragment, DialogPlus dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }
}
