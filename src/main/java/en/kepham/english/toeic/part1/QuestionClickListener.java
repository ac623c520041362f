package en.kepham.english.toeic.part1;

import android.view.View;

/**
 * A click on the attached view only calls togglePlayback; the view itself is ignored.
 */
class QuestionClickListener implements View.OnClickListener {
	final DeltailQuestion	question;

	QuestionClickListener( final DeltailQuestion deltailQuestion ) {
		question = deltailQuestion;
	}

	@Override
	public void onClick( final View arg0 ) {
		this.question.togglePlayback();
	}
}
