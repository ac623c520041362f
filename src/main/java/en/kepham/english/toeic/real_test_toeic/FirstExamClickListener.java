/*
 * Reports a tap on a row's left exam to the adapter's listener, turning the one-based exam number
 * into an index.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class FirstExamClickListener implements View.OnClickListener{

    ExamMenuAdapter adapter;
    ExamItem exam;
    FirstExamClickListener(ExamMenuAdapter adapter, ExamItem exam){
        this.adapter = adapter;
        this.exam = exam;

    }

    @Override
    public void onClick(View v) {
        // Exam 3 becomes index 2.
        adapter.listener.onExamSelected(exam.getNumber() - 1);
    }
}
