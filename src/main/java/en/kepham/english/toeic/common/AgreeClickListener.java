/*
 * Handles the agree button of an AgreeDialog: it closes the dialog, raises the stored prAppKey
 * value to the temp value when that is larger, then opens the store page for the dialog's url.
 */
package en.kepham.english.toeic.common;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {
    final AgreeDialog dialog;
    AgreeClickListener(AgreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.alertDialog.dismiss();

            int prValue = AppConstants.getInstance().getInt(AppConstants.prAppTempKey);
            // Missing keys read as -1. A temp value of 3 over a stored 2 writes 3, and a missing
            // temp value never wins.
            if(prValue > AppConstants.getInstance().getInt(AppConstants.prAppKey)) {
                AppConstants.getInstance().putInt(AppConstants.prAppKey, prValue);
            }
            dialog.openStoreApp(dialog.getUrl());

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
};
