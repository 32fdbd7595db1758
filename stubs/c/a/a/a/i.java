// Stand-in for Play Billing's PurchasesUpdatedListener in its obfuscated name c.a.a.a.i (not the real library).
package c.a.a.a;

import java.util.List;

public interface i {
    /** onPurchasesUpdated. */
    void a(e_2 result, List<h_2> purchases);
}
