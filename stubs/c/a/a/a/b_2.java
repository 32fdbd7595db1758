// Stand-in for Play Billing's BillingClientImpl in its obfuscated name c.a.a.a.b_2 (not the real library).
package c.a.a.a;

import android.content.Context;

public class b_2 extends a {
    public b_2(boolean enablePendingPurchases, Context context, i listener) {
        super(listener);
    }
}
