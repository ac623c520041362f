/*
 * Reveals answers for the fragment's question group once: it sets the flag, makes the adapter show
 * results, redraws the list and disables the button, so later clicks change nothing.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

class ShowAnswerClickListener implements OnClickListener {
	final QuestionFragment questionFragment;

	ShowAnswerClickListener(QuestionFragment fragment) {
		questionFragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (!questionFragment.answerShown) {
			questionFragment.answerShown = true;
			questionFragment.adapter.setShowResult(questionFragment.answerShown);
			questionFragment.adapter.notifyDataSetChanged();
			questionFragment.showAnswerButton.setClickable(false);
		}
	}
}
