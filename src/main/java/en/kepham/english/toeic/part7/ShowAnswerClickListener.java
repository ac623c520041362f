/*
 * Switches the fragment into answer mode: sets answered, has the adapter show answers and redraw,
 * locks the button, and scrolls back to the first question.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

class ShowAnswerClickListener implements android.view.View.OnClickListener {
    final QuestionFragment fragment;

    ShowAnswerClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps do nothing once the set is answered.
        if (!fragment.answered) {
            fragment.answered = true;

            fragment.adapter.setShowAnswers(fragment.answered);
            fragment.adapter.notifyDataSetChanged();
            fragment.showAnswerView.setClickable(false);
            fragment.listView.setSelection(0);
        }
    }
}
