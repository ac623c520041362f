package en.kepham.english.toeic.remove_ads;

import android.app.Activity;
import android.os.Bundle;

import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.common.AppConstants;

/**
 * Buys the licence through the store's billing: paid, ads go and every exam opens; otherwise it
 * says so. Either way the screen then closes.
 */
public class RemoveAdsActivity extends Activity {

    BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper(this, AppConstants.encodedValueC);
        billingHelper.launchPurchaseFlow(this, AppConstants.SKU_LICENSE, new PurchaseCallback(this));
    }
}
