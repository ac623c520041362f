/*
 * Handles taps on the right cell of a lesson-menu row, sending the exam's zero-based position to
 * the adapter's listener.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class SecondItemClickListener implements View.OnClickListener {
    final LessonMenuAdapter adapter;
    final ExamItem item;

    SecondItemClickListener(LessonMenuAdapter adapter, ExamItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item is null for single-exam rows, where the tap does nothing.
        if (item != null) {
            adapter.listener.onExamSelected(item.getNumber() - 1);
        }
    }
}
