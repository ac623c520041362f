/*
 * Dismisses the DialogPlus dialog passed in at construction when the view it is attached to is
 * clicked.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class LessonDialogClickListener implements View.OnClickListener {
    final Lesson2Activity activity;
    final DialogPlus dialog;

    LessonDialogClickListener(Lesson2Activity activity, DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
