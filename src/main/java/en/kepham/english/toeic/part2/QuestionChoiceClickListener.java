/*
 * Records a tap on one of the A, B and C choices of a Part 2 question. When the fragment's
 * answered flag is set, the choice can be changed freely and no listener is told. Otherwise the
 * first tap on an unanswered question stores the answer, highlights it and notifies the fragment's
 * ExamListener, and any later tap only shows a toast. Positions 0 to 2 map to answers 1 to 3, the
 * 1-based value that QuestionP2Fragment.onResume uses to restore the highlight.
 */
package en.kepham.english.toeic.part2;

import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;

class QuestionChoiceClickListener implements AdapterView.OnItemClickListener {
    final QuestionP2Fragment fragment;

    QuestionChoiceClickListener(QuestionP2Fragment questionFragment) {
        fragment = questionFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With answered set, each tap overwrites the stored answer, so tapping B after A stores 2.
        if (fragment.answered) {
            switch (position) {
                case 0:
                    fragment.question.setAnswer(1);
                    break;
                case 1:
                    fragment.question.setAnswer(2);
                    break;
                case 2:
                    fragment.question.setAnswer(3);
                    break;
            }
            // Every choice is cleared before the tapped one is marked, so exactly one cell is
            // selected when the adapter redraws.
            for (int i = 0; i < fragment.choices.size(); i++) {
                fragment.choices.get(i).setSelected(0);
            }
            fragment.choices.get(position).setSelected(1);
            fragment.adapter.notifyDataSetChanged();
        } else if (fragment.question.getAnswer() == -1) {
            switch (position) {
                case 0:
                    fragment.question.setAnswer(1);
                    break;
                case 1:
                    fragment.question.setAnswer(2);
                    break;
                case 2:
                    fragment.question.setAnswer(3);
                    break;
            }
            for (int i = 0; i < fragment.choices.size(); i++) {
                fragment.choices.get(i).setSelected(0);
            }
            fragment.choices.get(position).setSelected(1);
            fragment.adapter.notifyDataSetChanged();
            // The listener runs only after the answer is stored and the grid refreshed, and it
            // always receives 0 from this path.
            fragment.listener.onExamSelected(0);
        } else {
            AppUtils.showToast(fragment.getActivity(), HKApplication.getContext().getString(R.string.is_answered));
        }
    }
}
