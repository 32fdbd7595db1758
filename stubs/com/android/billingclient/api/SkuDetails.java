// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (not the real library).
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    /** The details JSON (productId, type, title, price). */
    public JSONObject b;
}
