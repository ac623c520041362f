/*
 * Click handler for a row's first slot. It passes exam number minus one to the adapter's listener,
 * so exam 1 becomes index 0.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class ExamTitleClickListener implements View.OnClickListener {

    final ExamMenuAdapter adapter;
    final ExamItem exam;

    ExamTitleClickListener(final ExamMenuAdapter adapter, final ExamItem exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onExamSelected(exam.getNumber() - 1);
    }
}
