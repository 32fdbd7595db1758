// Stand-in for Play Billing's SkuDetailsResponseListener in its obfuscated name c.a.a.a.l (not the real library).
package c.a.a.a;

import java.util.List;

public interface l {
    /** onSkuDetailsResponse. */
    void a(e_2 result, List<j> skuDetails);
}
