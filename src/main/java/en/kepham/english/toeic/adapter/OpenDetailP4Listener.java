/*
 * Click handler that Part4ResultAdapter attaches to each row's play button, holding that adapter
 * and the row position and reading its scripts and questions lists on each click.
 */
package en.kepham.english.toeic.adapter;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.part4.DetailQuestionP4;

/**
 * Opens DetailQuestionP4 with the script of the row's page and that page's three questions.
 */
class OpenDetailP4Listener implements View.OnClickListener {
	final Part4ResultAdapter adapter;
	final int pos;

	OpenDetailP4Listener(Part4ResultAdapter adapter, int position) {
		this.adapter = adapter;
		pos = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DetailQuestionP4.class);
		// Three rows share one script: position 7 takes script 7 / 3 = 2 and questions 6, 7 and 8.
		intent.putExtra("script", adapter.scripts.get(pos / 3));
		for (int k = 0; k < 3; k++) {
			intent.putExtra("questionP3" + k, adapter.questions.get(pos / 3 * 3 + k));
		}
		adapter.context.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
