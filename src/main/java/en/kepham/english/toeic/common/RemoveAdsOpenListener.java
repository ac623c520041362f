/*
 * Opens the remove-ads screen from a DialogPlus prompt and then closes that prompt. It uses the
 * activity passed to the constructor instead of the static RateDialog fields.
 */
package en.kepham.english.toeic.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import en.kepham.english.toeic.R;
import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

final class RemoveAdsOpenListener implements View.OnClickListener {
	final Activity activity;
	final DialogPlus dialog;

	RemoveAdsOpenListener(Activity activity, DialogPlus dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Opens the remove-ads screen with a slide-up animation, then calls dialog.dismiss() as Skip and
	 * Next do.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RemoveAdsActivity.class);
		// This extra key differs from the linearRemoveAds key sent by RemoveAdsClickListener,
		// although both pass false.
		intent.putExtra("ISRemoveADS", false);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		// The prompt is dismissed only after the new screen has started and its animation has been
		// set.
		dialog.dismiss();
	}
}
