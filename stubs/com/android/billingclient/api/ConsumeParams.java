// Stand-in for Play Billing's com.android.billingclient.api.ConsumeParams (not the real library).
package com.android.billingclient.api;

public class ConsumeParams {
    /** Purchase token. */
    public String a;

    public ConsumeParams(Object unused) {
    }
}
