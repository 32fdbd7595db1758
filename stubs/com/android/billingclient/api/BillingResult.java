// Stand-in for Play Billing's com.android.billingclient.api.BillingResult (not the real library).
package com.android.billingclient.api;

public class BillingResult {
    /** Response code (getResponseCode): 0 OK, 1 USER_CANCELED. */
    public int a;
}
