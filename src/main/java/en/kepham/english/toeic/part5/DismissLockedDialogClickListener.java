/*
 * Dismisses the DialogPlus handed in at construction each time the view this listener is set on is
 * clicked, so each listener instance belongs to exactly one dialog.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DismissLockedDialogClickListener implements View.OnClickListener {
    final DialogPlus dialog;
    final LessonMenuFragment fragment;

    DismissLockedDialogClickListener(LessonMenuFragment fragment, DialogPlus dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
       dialog.dismiss();
    }
}
