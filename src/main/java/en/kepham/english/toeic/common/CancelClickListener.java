/*
 * Closes a LessonSelectDialog's window when its exit button is clicked, without calling the exam
 * callback.
 */
package en.kepham.english.toeic.common;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LessonSelectDialog dialog;
    CancelClickListener(LessonSelectDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
};
