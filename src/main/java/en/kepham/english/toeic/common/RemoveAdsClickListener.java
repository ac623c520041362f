/*
 * Handles the remove-ads row of the rating dialog. It cancels the dialog, sets the rateclicked
 * flag when an editor is present, and opens RemoveAdsActivity from the stored context. It has no
 * catch block, so any exception reaches the click dispatcher.
 */
package en.kepham.english.toeic.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.view.View;

import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

final class RemoveAdsClickListener implements View.OnClickListener {
	final Editor editor;
	final Context context;

	RemoveAdsClickListener(Editor editor, Context context) {
		this.editor = editor;
		this.context = context;		
	}

	@Override
	public void onClick(View v) {
		RateDialog.dialog.cancel();
		if(editor!=null)
		{
			editor.putBoolean("rateclicked", true);
			editor.commit();
		}
		Intent intent = new Intent(context, RemoveAdsActivity.class);
		// The extra key is linearRemoveAds, unlike the ISRemoveADS key that RemoveAdsOpenListener
		// sends; both pass false.
		intent.putExtra("linearRemoveAds", false);
		context.startActivity(intent);
	}

}
