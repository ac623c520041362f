package en.kepham.english.toeic.part5;

import android.view.View;

import en.kepham.english.toeic.R;

/**
 * Records the tapped option as answer 1-4 on the fragment's QuestionItem. The write goes into the same
 * object that the exam screen later scores.
 */
class OptionClickListener implements View.OnClickListener {
    final QuestionFragment fragment;

    OptionClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Ids other than the four options are ignored, so the selection stays unchanged.
        switch (v.getId()) {
            case R.id.rdoA:
                fragment.getQuestion().setSelectedAnswer(1);
                break;
            case R.id.rdoB:
                fragment.getQuestion().setSelectedAnswer(2);
                break;
            case R.id.rdoC:
                fragment.getQuestion().setSelectedAnswer(3);
                break;
            case R.id.rdoD:
                fragment.getQuestion().setSelectedAnswer(4);
                break;
        }
    }
}
