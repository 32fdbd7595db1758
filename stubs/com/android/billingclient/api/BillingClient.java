// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not the real library).
// Connects at once, answers a query with the products asked for, and answers a purchase flow
// with USER_CANCELED and no purchases unless a test has called setTestPurchaseResult.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.a.a.a.c_2;
import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.h_2;
import c.a.a.a.i;
import c.a.a.a.j;
import c.a.a.a.l;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {
    /** Response code of the purchase flow; 1 (USER_CANCELED) unless a test sets it. */
    private static int testPurchaseResult = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final i purchasesListener;
    private boolean ready;

    protected BillingClient(i purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: 0 (OK) makes the next flows answer with a purchase of the SKUs asked for. */
    public static void setTestPurchaseResult(int responseCode) {
        testPurchaseResult = responseCode;
    }

    public boolean b() {
        return ready;
    }

    public void startConnection(final c_2 listener) {
        ready = true;
        handler.post(() -> listener.a(new e_2(0)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final l listener) {
        final List<j> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(new j(json("productId", sku, "title", sku, "price", "$ 0.99")));
        }
        handler.post(() -> listener.a(new e_2(0), details));
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int code = testPurchaseResult;
        final List<h_2> purchases = code == 0 ? new ArrayList<>() : null;
        if (purchases != null) {
            for (SkuDetails sku : params.skuDetails) {
                String id = sku.b.optString("productId");
                purchases.add(new h_2(json("productId", id, "purchaseToken", id)));
            }
        }
        handler.post(() -> purchasesListener.a(new e_2(code), purchases));
    }

    public void consumeAsync(final ConsumeParams params, final g_2 listener) {
        handler.post(() -> listener.a(new e_2(0), params.a));
    }

    private static JSONObject json(String... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int k = 0; k < pairs.length; k += 2) {
                o.put(pairs[k], pairs[k + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
