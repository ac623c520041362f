/*
 * Passes the clicked grid position, counted from zero, to the dialog's ExamListener through
 * onExamSelected, then closes the dialog, so the callback runs while the dialog is still open.
 */
package en.kepham.english.toeic.common;

import android.view.View;
import android.widget.AdapterView;

class LessonItemClickListener implements AdapterView.OnItemClickListener {
    final LessonSelectDialog dialog;
    LessonItemClickListener(LessonSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.callback.onExamSelected(position);
        dialog.dialog.dismiss();
    }
};
