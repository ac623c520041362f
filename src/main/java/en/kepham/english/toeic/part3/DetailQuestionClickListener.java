/*
 * Every click on the attached view calls togglePlayback on the held detail screen, without looking
 * at which view was tapped.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

class DetailQuestionClickListener implements OnClickListener {
	final DetailQuestionP3 detailQuestion;

	DetailQuestionClickListener(DetailQuestionP3 p) {
		detailQuestion = p;
	}

	@Override
	public void onClick(View v) {
		detailQuestion.togglePlayback();
	}
}
