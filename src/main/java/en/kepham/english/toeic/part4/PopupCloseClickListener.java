/*
 * Dismisses the DialogPlus popup it was built with each time the attached view, the popup's close
 * icon, is clicked.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class PopupCloseClickListener implements View.OnClickListener {

    final ExamMenuFragment fragment;

    final DialogPlus popup;

    PopupCloseClickListener(ExamMenuFragment examMenuFragment, DialogPlus dialogPlus) {
        this.fragment = examMenuFragment;
        this.popup = dialogPlus;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
