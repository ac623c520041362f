/*
 * Click handler for a row's second slot. It passes exam number minus one to the adapter's listener
 * and does nothing when the row had no second exam.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class ExamSecondTitleClickListener implements View.OnClickListener {
    final ExamMenuAdapter adapter;
    final ExamItem exam;

    ExamSecondTitleClickListener(final ExamMenuAdapter adapter, final ExamItem exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        if (exam != null) {
            adapter.listener.onExamSelected(exam.getNumber() - 1);
        }
    }
}
