/*
 * Turns a click on an exam cell into a call to the adapter's ExamListener with a zero-based
 * position: exam number 1 becomes 0 and exam 7 becomes 6.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class ExamItemClickListener implements View.OnClickListener {

    final ExamRowAdapter adapter;

    final ExamItem item;

    ExamItemClickListener(ExamRowAdapter examRowAdapter, ExamItem examItem) {
        this.adapter = examRowAdapter;
        this.item = examItem;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onExamSelected(this.item.getNumber() - 1);
    }
}
