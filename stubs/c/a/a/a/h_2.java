// Stand-in for Play Billing's Purchase in its obfuscated name c.a.a.a.h_2 (not the real library).
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

public class h_2 extends Purchase {
    public h_2(JSONObject json) {
        c = json;
    }
}
