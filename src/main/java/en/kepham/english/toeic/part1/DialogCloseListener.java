package en.kepham.english.toeic.part1;

import android.view.View;

import com.popup.dialog.DialogBuilder;

/**
 * Handles the close button of the cannot-start dialog by dismissing it and nothing more.
 */
class DialogCloseListener implements View.OnClickListener {

    final ExamListFragment fragment;
    final DialogBuilder dialog;

    DialogCloseListener(final ExamListFragment examTitleFragment, final DialogBuilder dialog) {
        this.fragment = examTitleFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
