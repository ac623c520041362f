/*
 * Opens DetailQuestionP3 for a clicked result row, passing the row's group of three questions and
 * their shared script.
 */
package en.kepham.english.toeic.adapter;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.part3.DetailQuestionP3;

class OpenDetailP3Listener implements View.OnClickListener {
	final ResultListAdapter adapter;
	final int pos;

	OpenDetailP3Listener(ResultListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		pos = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DetailQuestionP3.class);
		intent.putExtra("isRealTest", 0);
		// Three questions share one script: the clicked row's group of three and its script.
		intent.putExtra("script", adapter.scripts.get(pos / 3));
		// pos / 3 * 3 is the group's first index: for pos 7 it is 6, so questions 6 to 8 go out as
		// questionP30 to questionP32 with script 2.
		for (int k = 0; k < 3; k++)
			intent.putExtra("questionP3" + k, adapter.questions.get(pos / 3 * 3 + k));
		// Sent one-based, so row 0 shows as 1.
		intent.putExtra("position", (pos + 1));
		adapter.context.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
