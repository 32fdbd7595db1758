// Stand-in for Google Mobile Ads' InterstitialAd in its obfuscated name c.d.b.b.a.k (not the real library):
// it loads at once and, shown, closes.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class k {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** isLoaded(). */
    public boolean a() {
        return loaded;
    }

    /** loadAd(request). */
    public void b(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** setAdListener(listener). */
    public void c(AdListener listener) {
        this.listener = listener;
    }

    /** setAdUnitId(adUnitId). */
    public void d(String adUnitId) {
    }

    /** show(). */
    public void f() {
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
