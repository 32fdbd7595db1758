// Stand-in for Play Billing's SkuDetailsParams in its obfuscated name c.a.a.a.k (not the real library).
package c.a.a.a;

import com.android.billingclient.api.SkuDetailsParams;

public class k extends SkuDetailsParams {
}
