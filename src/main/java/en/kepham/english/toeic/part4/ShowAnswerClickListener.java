package en.kepham.english.toeic.part4;

import android.view.View;

class ShowAnswerClickListener implements View.OnClickListener {

    final QuestionFragmentP3 fragment;

    ShowAnswerClickListener(QuestionFragmentP3 questionFragmentP3) {
        this.fragment = questionFragmentP3;
    }

    @Override
    public void onClick(View v) {
        // One-way switch: once answers are shown they stay shown, and the button stops taking
        // clicks.
        if (!this.fragment.answerShown) {
            this.fragment.answerShown = true;
            this.fragment.adapter.setReviewMode(this.fragment.answerShown);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.showAnswerButton.setClickable(false);
        }
    }
}
