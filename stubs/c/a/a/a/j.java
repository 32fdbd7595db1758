// Stand-in for Play Billing's SkuDetails in its obfuscated name c.a.a.a.j (not the real library).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

public class j extends SkuDetails {
    public j(JSONObject json) {
        b = json;
    }
}
