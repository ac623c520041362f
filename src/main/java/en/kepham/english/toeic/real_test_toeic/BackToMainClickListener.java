/*
 * Opens the exit dialog for the running test screen on click, passing the menu item's share text
 * and icon resource.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

import en.kepham.english.toeic.common.AppUtils;

class BackToMainClickListener implements View.OnClickListener {
	
	final RealToeicTestActivity activity;
	
	BackToMainClickListener(RealToeicTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.showExitDialog(activity, activity.itemMenu.getShareText(), activity.itemMenu.getIconRes());
	}
}
