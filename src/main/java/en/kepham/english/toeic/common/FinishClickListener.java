/*
 * On click, finishes the given activity and sets its closing animation to the leftright and
 * rightleft pair.
 */
package en.kepham.english.toeic.common;

import android.app.Activity;
import android.view.View;

import en.kepham.english.toeic.R;

final class FinishClickListener implements View.OnClickListener {
	final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.leftright, R.anim.rightleft);

	}

}
