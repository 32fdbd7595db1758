// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsParams (not the real library).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    /** SKU type. */
    public String a;
    /** SKUs asked for. */
    public List<String> b;
}
