// Stand-in for Google Mobile Ads' AdRequest in its obfuscated name c.d.b.b.a.e_2 (not the real library).
package c.d.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    /** AdRequest.Builder. */
    public static class a {
        /** build(). */
        public e_2 a() {
            return new e_2();
        }
    }
}
