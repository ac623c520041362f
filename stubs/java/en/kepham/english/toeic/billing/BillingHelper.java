// Stand-in for the store's in-app billing service. It answers unpaid and talks to nothing:
// - new BillingHelper(context, base64PublicKey): the key is not used;
// - queryInventoryAsync(listener): posts onLicenseChecked(result, inventory) to the main looper, the
//   result a success and the inventory holding only the SKUs a test put in;
// - launchPurchaseFlow(activity, sku, listener): posts onPurchaseFinished(result, purchase) to the
//   main looper: a failure with no purchase, as nothing can be bought here, unless a test put the
//   SKU in, which then comes back bought;
// - setOwnedSkusForTest(skus...): for tests only, the SKUs later queries report as owned.
package en.kepham.english.toeic.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BillingHelper {
    static final int RESULT_OK = 0;
    static final int RESULT_UNAVAILABLE = 1;

    public interface LicenseCheckListener {
        void onLicenseChecked(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    private static volatile Set<String> ownedForTest = Collections.emptySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingHelper(Context context, String base64PublicKey) {
    }

    /** Test hook, never called by the app: replaces the set of SKUs that queries report as owned. */
    public static void setOwnedSkusForTest(String... skus) {
        ownedForTest = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(skus)));
    }

    public void queryInventoryAsync(final LicenseCheckListener listener) {
        final Inventory inventory = new Inventory(ownedForTest);
        final IabResult result = new IabResult(RESULT_OK, "Inventory refreshed");
        mainHandler.post(() -> listener.onLicenseChecked(result, inventory));
    }

    public void launchPurchaseFlow(Activity activity, String sku, final PurchaseFinishedListener listener) {
        final Purchase purchase = new Inventory(ownedForTest).getPurchase(sku);
        final IabResult result = purchase != null ? new IabResult(RESULT_OK, "Purchase successful")
                : new IabResult(RESULT_UNAVAILABLE, "Billing unavailable; " + sku + " not bought");
        mainHandler.post(() -> listener.onPurchaseFinished(result, purchase));
    }
}
