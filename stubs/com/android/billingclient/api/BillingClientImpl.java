// Stand-in for Play Billing's com.android.billingclient.api.BillingClientImpl (not the real library).
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;

public class BillingClientImpl extends BillingClient {
    /**
     * Ignores the context Play Billing needs to bind its service.
     */
    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super((result, purchases) -> listener.onPurchasesUpdated(result,
                purchases == null ? null : new ArrayList<Purchase>(purchases)));
    }
}
