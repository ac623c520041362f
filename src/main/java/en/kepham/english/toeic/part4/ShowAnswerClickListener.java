/*
 * Switches the question list into review mode once. It sets answerShown, redraws the list with
 * answers marked and makes the button unclickable. Later clicks do nothing because the flag is
 * already set.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class ShowAnswerClickListener implements View.OnClickListener {

    final QuestionFragmentP4 fragment;

    ShowAnswerClickListener(QuestionFragmentP4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.answerShown) {
            this.fragment.answerShown = true;
            this.fragment.adapter.setReviewMode(this.fragment.answerShown);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.showAnswerButton.setClickable(false);
        }
    }
}
