/*
 * Works like ExamItemClickListener but accepts a null exam. The second cell of a single-exam row
 * gets null, and clicks on it are ignored.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class NullSafeExamItemClickListener implements View.OnClickListener {

    final ExamRowAdapter adapter;

    final ExamItem item;

    NullSafeExamItemClickListener(ExamRowAdapter examRowAdapter, ExamItem examItem) {
        this.adapter = examRowAdapter;
        this.item = examItem;
    }

    @Override
    public void onClick(View v) {
        if (this.item != null) {
            this.adapter.listener.onExamSelected(this.item.getNumber() - 1);
        }
    }
}
