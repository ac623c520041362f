/*
 * Moves the activity's view pager to the page before the current one when clicked.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

class PreviousPageListener implements View.OnClickListener {
	final Lession6Activity activity;

	PreviousPageListener(Lession6Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
	}
}
