package en.kepham.english.toeic.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import en.kepham.english.toeic.R;
import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

final class RemoveAdsOpenListener implements View.OnClickListener {
	final Activity activity;
	final DialogPlus callback;

	RemoveAdsOpenListener(Activity activity, DialogPlus callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Opens the remove-ads screen with a slide-up animation, then calls callback.dismiss() as Skip and
	 * Next do.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RemoveAdsActivity.class);
		// This key differs from the dialog's "linearRemoveAds".
		intent.putExtra("ISRemoveADS", false);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		callback.dismiss();
	}
}
