package app.core;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of HandEvaluator.interstitialAd: once a shown interstitial closes, the next one is
 * loaded (only while ads are on).
 */
public class InterstitialAdListener extends AdListener {
    public final HandEvaluator handEvaluator;

    public InterstitialAdListener(HandEvaluator handEvaluator) {
        this.handEvaluator = handEvaluator;
    }

    @Override
    public void onAdClosed() {
        handEvaluator.loadInterstitialIfEnabled();
    }
}
