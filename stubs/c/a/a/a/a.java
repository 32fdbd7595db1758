// Stand-in for Play Billing's BillingClient in its obfuscated name c.a.a.a.a (not the real library).
package c.a.a.a;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.SkuDetailsParams;

public abstract class a extends BillingClient {
    protected a(i purchasesListener) {
        super(purchasesListener);
    }

    /** consumeAsync. */
    public void a(ConsumeParams params, g_2 listener) {
        // Always answers OK with the given token; Play Billing asks the Play Store to consume.
        consumeAsync(params, listener);
    }

    /** launchBillingFlow. */
    public void c(Activity activity, BillingFlowParams params) {
        launchBillingFlow(activity, params);
    }

    /** querySkuDetailsAsync. */
    public void d(SkuDetailsParams params, l listener) {
        querySkuDetailsAsync(params, listener);
    }

    /** startConnection. */
    public void e(c_2 listener) {
        startConnection(listener);
    }
}
