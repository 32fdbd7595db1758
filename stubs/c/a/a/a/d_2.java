// Stand-in for Play Billing's BillingFlowParams in its obfuscated name c.a.a.a.d_2 (not the real library).
package c.a.a.a;

import com.android.billingclient.api.BillingFlowParams;

import java.util.List;

public class d_2 extends BillingFlowParams {
    d_2(List<j> skuDetails) {
        super(skuDetails);
    }

    /** BillingFlowParams.Builder. */
    public static class a {
        /** SKU details to buy (setSkuDetails). */
        public List<j> b;

        public a(Object unused) {
        }

        /** build(). */
        public d_2 a() {
            return new d_2(b);
        }
    }
}
