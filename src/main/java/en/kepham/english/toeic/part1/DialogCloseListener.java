/*
 * Dismisses the given DialogPlus when the attached view is clicked; the stored fragment is kept
 * but not used by the click.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DialogCloseListener implements View.OnClickListener {

    final ExamListFragment fragment;
    final DialogPlus dialog;

    DialogCloseListener(final ExamListFragment examTitleFragment, final DialogPlus dialog) {
        this.fragment = examTitleFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
