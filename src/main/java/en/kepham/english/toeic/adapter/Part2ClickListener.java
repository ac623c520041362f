/*
 * Opens the Part 2 detail screen for the tapped row. Unlike Part 1, it looks the question up from
 * the adapter by position at click time and stores it in the adapter's currentItem. It then sends
 * that question as an extra, together with a 1-based position and an isRealTest of 0.
 */
package en.kepham.english.toeic.adapter;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.part2.DetailQuestionP2;

class Part2ClickListener implements View.OnClickListener {
	final Part2ResultAdapter adapter;
	final int pos;

	Part2ClickListener(Part2ResultAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		pos = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DetailQuestionP2.class);
		adapter.currentItem = (Part2Question) adapter.getItem(pos);
		intent.putExtra("isRealTest", 0);
		intent.putExtra("questionP2", adapter.currentItem);
		intent.putExtra("position", (pos + 1));
		adapter.context.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
