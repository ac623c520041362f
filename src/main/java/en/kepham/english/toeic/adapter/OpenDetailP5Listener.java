/*
 * Row click handler from ResultItemAdapter: opens DetailQuestionP5Activity for the one
 * QuestionItem bound to its row and animates the switch on the adapter's activity.
 */
package en.kepham.english.toeic.adapter;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.part5.DetailQuestionP5Activity;

class OpenDetailP5Listener implements View.OnClickListener {
	final ResultItemAdapter adapter;
	final QuestionItem question;

	OpenDetailP5Listener(ResultItemAdapter adapter, QuestionItem question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DetailQuestionP5Activity.class);
		// The item already carries its exam number, set by getView before this listener was made.
		intent.putExtra("question", question);
		adapter.context.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
