/*
 * Opens the Part 1 detail screen when a row's play button is tapped. It passes the question it was
 * built with, a 1-based position and an isRealTest of 0 as extras, and it reads the context and
 * activity fields of the adapter that created it.
 */
package en.kepham.english.toeic.adapter;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.part1.DeltailQuestion;

class Part1ClickListener implements View.OnClickListener {
	final Part1ResultAdapter adapter;
	final int pos;
	final Part1Question question;

	Part1ClickListener(Part1ResultAdapter adapter, Part1Question question,
			int position) {
		super();
		this.adapter = adapter;
		this.question = question;
		pos = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DeltailQuestion.class);
		intent.putExtra("isRealTest", 0);
		intent.putExtra("questionP1", question);
		intent.putExtra("position", (pos + 1));
		adapter.context.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
