/*
 * Sets the question fragment's result state to 1 and then refreshes its result view.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

class ShowAnswerListener implements View.OnClickListener {
	final QuestionFragment quiz;

	ShowAnswerListener(QuestionFragment quiz) {
		this.quiz = quiz;
	}

	@Override
	public void onClick(final View v) {
		quiz.resultState = 1;
		quiz.updateResultView();
	}
}
