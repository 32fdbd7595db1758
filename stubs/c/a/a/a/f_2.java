// Stand-in for Play Billing's ConsumeParams in its obfuscated name c.a.a.a.f_2 (not the real library).
package c.a.a.a;

import com.android.billingclient.api.ConsumeParams;

public class f_2 extends ConsumeParams {
    public f_2(Object unused) {
        super(unused);
    }
}
