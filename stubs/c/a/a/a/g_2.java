// Stand-in for Play Billing's ConsumeResponseListener in its obfuscated name c.a.a.a.g_2 (not the real library).
package c.a.a.a;

public interface g_2 {
    /** onConsumeResponse(result, purchaseToken). */
    void a(e_2 result, String purchaseToken);
}
