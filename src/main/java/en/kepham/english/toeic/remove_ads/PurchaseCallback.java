/*
 * Ends the billing flow: a failure shows a toast, a success records the licence and shows its own
 * toast, and the screen then closes.
 */
package en.kepham.english.toeic.remove_ads;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.billing.IabResult;
import en.kepham.english.toeic.billing.Purchase;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;

/**
 * A bought licence is kept in the preferences and in the database, as the splash screen's licence
 * check keeps it.
 */
class PurchaseCallback implements BillingHelper.PurchaseFinishedListener {

    final RemoveAdsActivity activity;

    PurchaseCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        // A null purchase counts as failure even when the result reports success, so the licence
        // is recorded only with a purchase in hand.
        if (result.isFailure() || purchase == null) {
            AppUtils.showToast(activity, activity.getString(R.string.purchase_failed));
        } else {
            AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
            new ToeicDao(activity).setOption(true);
            AppUtils.showToast(activity, activity.getString(R.string.purchase_done));
        }
        // Runs on both branches, so the screen does not stay open once the billing result arrives.
        activity.finish();
    }
}
