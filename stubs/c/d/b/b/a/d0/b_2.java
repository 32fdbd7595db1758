// Stand-in for Google Mobile Ads' RewardedAdCallback in its obfuscated name c.d.b.b.a.d0.b_2 (not the real library).
package c.d.b.b.a.d0;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public abstract class b_2 extends RewardedAdCallback {
}
