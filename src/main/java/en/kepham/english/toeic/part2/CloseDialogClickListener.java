package en.kepham.english.toeic.part2;

import android.view.View;

import com.ui.dialog.DialogBuilder;

/**
 * Dismisses the dialog it was built with; the locked-lesson dialog's close icon uses it.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final LessonListFragment fragment;
    final DialogBuilder dialog;

    CloseDialogClickListener(LessonListFragment lessonListFragment, DialogBuilder dialogBuilder) {
        fragment = lessonListFragment;
        dialog = dialogBuilder;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
