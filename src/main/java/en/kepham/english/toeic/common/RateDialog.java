/*
 * Builds the rate-and-review dialog from a layout and gives its rows their click listeners. It
 * keeps the dialog and its context in static fields, which those listeners read to cancel the
 * dialog and to start activities. Each call to showRateDialog replaces both fields, so listeners
 * act on the most recent dialog. Both the review row and the remove-ads row set the rateclicked
 * preference flag.
 */
package en.kepham.english.toeic.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import en.kepham.english.toeic.R;

public class RateDialog {
	static AlertDialog dialog;
	static Context context;
	/**
	 * Opens the app in google play
	 */
	static void openMarketPage(Context context, Editor editor) {
		if(editor!=null)
		{
			// Saves the rateclicked flag before the store is opened, so it is set even if
			// startActivity throws.
			editor.putBoolean("rateclicked", true);
			editor.commit();
		}

		// The market URL string is a format pattern whose placeholder is filled with this app's
		// package name.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String
				.format(context
						.getString(R.string.appirator_market_url),
						context.getPackageName()))));
		RateDialog.context = context;
	}
	public static void showRateDialog(final Context context,
			final Editor editor) {
		RateDialog.context = context;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.tool_dialog_rateandreview, null);
		LinearLayout reviewLayout = (LinearLayout) ll
				.findViewById(R.id.linearReview);
		reviewLayout.setOnClickListener(new ReviewClickListener(context, editor));
		LinearLayout reminderLayout = (LinearLayout) ll
				.findViewById(R.id.linearReminderLate);
		reminderLayout.setOnClickListener(new ReminderLaterClickListener(editor));
		LinearLayout facebookLayout = (LinearLayout) ll
				.findViewById(R.id.linearLikeFacebook);
		facebookLayout.setOnClickListener(new FacebookLikeClickListener(editor));
		LinearLayout removeAdsLayout = (LinearLayout) ll
				.findViewById(R.id.linearRemoveAds);
		// When the KEY_REMOVE_ADS preference is true the remove-ads row is hidden; otherwise it
		// opens the remove-ads screen on click.
		if((removeAdsLayout!=null)&&(AppConstants.getPrefs().getBoolean(AppConstants.KEY_REMOVE_ADS, false)))
		{
			removeAdsLayout.setVisibility(View.GONE);
		}
		else
		{
			removeAdsLayout.setOnClickListener(new RemoveAdsClickListener(editor, context));
		}
		
		builder.setView(ll);
		// The built dialog goes into the static field that the row listeners cancel.
		dialog = builder.create();
		dialog.show();
	}
}
