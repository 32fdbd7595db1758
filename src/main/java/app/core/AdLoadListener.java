package app.core;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback of the rewarded video that HandEvaluator.loadRewardedVideo requests.
 */
public class AdLoadListener extends RewardedAdLoadCallback {
    public final HandEvaluator handEvaluator;

    public AdLoadListener(HandEvaluator handEvaluator) {
        this.handEvaluator = handEvaluator;
    }
}
