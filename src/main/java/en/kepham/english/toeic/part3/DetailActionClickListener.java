/*
 * Forwards each click, whatever view was tapped, to the detail screen's togglePlayback; the view
 * itself is not inspected.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

class DetailActionClickListener implements OnClickListener {
	final DetailQuestionP3 detailQuestion;

	DetailActionClickListener(DetailQuestionP3 p) {
		detailQuestion = p;
	}

	@Override
	public void onClick(View v) {
		detailQuestion.togglePlayback();
	}
}
