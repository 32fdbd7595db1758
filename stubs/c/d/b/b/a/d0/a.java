// Stand-in for Google Mobile Ads' RewardedAd in its obfuscated name c.d.b.b.a.d0.a (not the real library):
// it loads at once and, shown, reports the reward earned and closes.
package c.d.b.b.a.d0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public abstract class a {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /** isLoaded(). */
    public boolean a() {
        return loaded;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        loaded = false;
        handler.post(() -> {
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
