/*
 * Dismisses the DialogPlus dialog it was built with; LessonListFragment attaches it to the close
 * icon of the locked-lesson dialog, which is created with setCancelable(false).
 */
package en.kepham.english.toeic.part2;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class CloseDialogClickListener implements View.OnClickListener {
    final LessonListFragment fragment;
    final DialogPlus dialog;

    CloseDialogClickListener(LessonListFragment lessonListFragment, DialogPlus dialog) {
        fragment = lessonListFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
