// Stand-in for Play Billing's com.android.billingclient.api.BillingFlowParams (not the real library).
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<? extends SkuDetails> skuDetails;

    protected BillingFlowParams(List<? extends SkuDetails> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static class Builder {
        /** SKU details to buy (setSkuDetails). */
        public List<SkuDetails> b;

        public Builder(Object unused) {
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(b);
        }
    }
}
