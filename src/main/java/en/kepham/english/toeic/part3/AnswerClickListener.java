/*
 * Stores an answer choice for one question in the adapter's list, at the position fixed when the
 * listener is built.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

import en.kepham.english.toeic.R;

class AnswerClickListener implements OnClickListener {
	final QuestionP3Adapter adapter;
	final int position;

	AnswerClickListener(QuestionP3Adapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Radio ids A to D map to answers 1 to 4; any other view id is ignored and leaves the
		// stored answer unchanged.
		switch (v.getId()) {
		case R.id.rdA:
			adapter.questions.get(position).setSelectedAnswer(1);
			break;
		case R.id.rdB:
			adapter.questions.get(position).setSelectedAnswer(2);
			break;
		case R.id.rdC:
			adapter.questions.get(position).setSelectedAnswer(3);
			break;
		case R.id.rdD:
			adapter.questions.get(position).setSelectedAnswer(4);
			break;
		default:
			break;
		}
	}
}
