// Stand-in for Play Billing's com.android.billingclient.api.Purchase (not the real library).
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    /** The purchase JSON. */
    public JSONObject c;

    /** getSku(). */
    public String a() {
        return c.optString("productId");
    }
}
