/*
 * Handles taps on a QuestionFragment's four-cell choice grid by storing the choice on its question
 * and highlighting the tapped cell. In review mode (answered true) the choice can be changed on
 * every tap. Otherwise only the first tap counts, and it also notifies the fragment's listener;
 * later taps just show a toast.
 */
package en.kepham.english.toeic.part1;

import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;

/**
 * Maps grid position 0–3 to choice numbers 1–4 (A–D). A choice of -1 means no choice has been
 * made yet.
 */
class ChoiceClickListener implements AdapterView.OnItemClickListener {
    final QuestionFragment fragment;
    ChoiceClickListener(final QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Review mode: the choice is overwritten on each tap and the listener is never called.
        if (fragment.answered) {
            switch (position) {
                case 0:
                    fragment.question.setChoice(1);
                    break;
                case 1:
                    fragment.question.setChoice(2);
                    break;
                case 2:
                    fragment.question.setChoice(3);
                    break;
                case 3:
                    fragment.question.setChoice(4);
                    break;
            }
            // Every state is cleared first so exactly one cell stays highlighted; for example,
            // tapping C after A resets A to 0 and then sets index 2 to 1.
            for (int i = 0; i < fragment.choices.size(); i++) {
                fragment.choices.get(i).setState(0);
            }

            fragment.choices.get(position).setState(1);
            fragment.choiceAdapter.notifyDataSetChanged();
        } else if (fragment.question.getChoice() == -1) {
            switch (position) {
                case 0:
                    fragment.question.setChoice(1);
                    break;
                case 1:
                    fragment.question.setChoice(2);
                    break;
                case 2:
                    fragment.question.setChoice(3);
                    break;
                case 3:
                    fragment.question.setChoice(4);
                    break;
            }
            for (int i = 0; i < fragment.choices.size(); i++) {
                fragment.choices.get(i).setState(0);
            }

            fragment.choices.get(position).setState(1);
            fragment.choiceAdapter.notifyDataSetChanged();
            // Always passes 0 to the listener; the tapped position is not forwarded.
            fragment.listener.onExamSelected(0);
        }else {
            // Any further tap outside review mode only shows the already-answered message.
            AppUtils.showToast(fragment.getActivity(), HKApplication.getContext().getString(R.string.is_answered));
        }
    }
}
