/*
 * On Submit, calls the fragment's ExamListener with index 0 on every click, whichever question
 * group the button belongs to.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener {
	final QuestionFragment questionFragment;

	SubmitClickListener(QuestionFragment fragment) {
		questionFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		questionFragment.listener.onExamSelected(0);
	}
}
