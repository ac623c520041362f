/*
 * Reports the tapped left cell to the adapter's listener as a zero-based index, so exam number 1
 * is sent as 0.
 */
package en.kepham.english.toeic.part7;

import en.kepham.english.toeic.models.ExamItem;

class LeftItemClickListener implements android.view.View.OnClickListener {
    final ExamItem exam;
    final ExamMenuAdapter owner;

    LeftItemClickListener(ExamMenuAdapter owner, ExamItem exam) {
        this.owner = owner;
        this.exam = exam;
    }

    @Override
    public void onClick(android.view.View v) {
        owner.listener.onExamSelected(exam.getNumber() - 1);

    }
}
