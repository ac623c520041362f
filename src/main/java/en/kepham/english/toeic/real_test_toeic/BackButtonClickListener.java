/*
 * Opens the exit dialog when the result screen's back button is clicked, passing the test item's
 * share text and a fixed real-test icon.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;

class BackButtonClickListener implements View.OnClickListener{
	final RealTestResultActivity activity ;
	
	BackButtonClickListener(RealTestResultActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.showExitDialog(activity, activity.testItem.getShareText(),R.drawable.toeic_real1);
	}

}
