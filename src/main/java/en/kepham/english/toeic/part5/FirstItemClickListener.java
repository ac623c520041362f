/*
 * Forwards a tap on the left cell of a lesson-menu row to the adapter's ExamListener, turning the
 * exam's one-based number into a zero-based position.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class FirstItemClickListener implements View.OnClickListener {
    final LessonMenuAdapter adapter;
    final ExamItem item;

    FirstItemClickListener(LessonMenuAdapter adapter, ExamItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onExamSelected(item.getNumber() - 1);
    }
}
