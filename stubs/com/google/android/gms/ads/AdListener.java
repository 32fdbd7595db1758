// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not the real library).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
