/*
 * Handles the billing inventory result for SplashScreen and stores in KEY_LICENSED whether a valid
 * license purchase was found. A failed query, an absent or rejected purchase, or any exception
 * stores false. The finally block calls loadFacebookBanner in every case, so the splash flow moves
 * on even when billing fails.
 */
package en.kepham.english.toeic.main;

import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.billing.IabResult;
import en.kepham.english.toeic.billing.Inventory;
import en.kepham.english.toeic.billing.Purchase;
import en.kepham.english.toeic.common.AppConstants;

class ResultCallback implements BillingHelper.LicenseCheckListener {

    final SplashScreen splashScreen;

    ResultCallback(SplashScreen splashScreen1) {
        splashScreen = splashScreen1;
    }

    @Override
    public void onLicenseChecked(IabResult result, Inventory inventory) {
        try {
            if (result.isFailure()) {
                // handle error
                AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, false);
            } else {
                Purchase licensePurchase = inventory.getPurchase(AppConstants.SKU_LICENSE);
                // Needs both a non-null purchase and isValidCheck to pass; the outcome is also
                // kept on the splash screen in hasValidLicense.
                splashScreen.hasValidLicense = licensePurchase != null && splashScreen.isValidCheck(licensePurchase);
                if (!splashScreen.hasValidLicense) {
                    AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, false);
                } else {
                    AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
                }
            }
        } catch (Exception e) {
            AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, false);
            e.printStackTrace();
        } finally {
            splashScreen.loadFacebookBanner();
        }
    }
}
