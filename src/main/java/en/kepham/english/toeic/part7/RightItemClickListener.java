/*
 * Click handler for one exam cell in the menu list; it forwards the exam's zero-based position to
 * the adapter's listener.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class RightItemClickListener implements View.OnClickListener {
    final ExamItem item;
    final ExamMenuAdapter adapter;

    RightItemClickListener(ExamMenuAdapter adapter, ExamItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.item != null) {
            // Exam numbers start at 1 and positions at 0, so exam 3 reports position 2.
            // TitleFragment.onExamSelected then uses that position to index its items.
            adapter.listener.onExamSelected(this.item.getNumber() - 1);
        }
    }
}
