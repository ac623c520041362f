/*
 * Moves the activity's view pager to the page after the current one when clicked.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

class NextPageListener implements View.OnClickListener {
	final Lession6Activity activity;

	NextPageListener(Lession6Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
	}
}
