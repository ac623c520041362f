/*
 * Maps a click on one of the four answer radio buttons to a 1-based choice on the fragment's
 * current question, so A is 1 and D is 4; clicks from any other view id change nothing.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

import en.kepham.english.toeic.R;

class AnswerOptionListener implements View.OnClickListener {
	final QuestionFragment quiz;

	AnswerOptionListener(QuestionFragment quiz) {
		this.quiz = quiz;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.rdoA:
				quiz.question.selectAnswer(1);
				break;
			case R.id.rdoB:
				quiz.question.selectAnswer(2);
				break;
			case R.id.rdoC:
				quiz.question.selectAnswer(3);
				break;
			case R.id.rdoD:
				quiz.question.selectAnswer(4);
				break;
			default:
				break;
		}
	}
}
