package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

import en.kepham.english.toeic.model.ExamItem3;

class FirstExamClickListener implements View.OnClickListener{

    ExamMenuAdapter adapter;
    ExamItem3 exam;
    FirstExamClickListener(ExamMenuAdapter a, ExamItem3 item){
        adapter = a;
        exam = item;

    }

    @Override
    public void onClick(View v) {
        adapter.listener.openExam(exam.getNumber() - 1);
    }
}
