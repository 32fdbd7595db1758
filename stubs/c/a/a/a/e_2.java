// Stand-in for Play Billing's BillingResult in its obfuscated name c.a.a.a.e_2 (not the real library).
package c.a.a.a;

import com.android.billingclient.api.BillingResult;

public class e_2 extends BillingResult {
    public e_2(int responseCode) {
        a = responseCode;
    }
}
