// Stand-in for Play Billing's BillingClientStateListener in its obfuscated name c.a.a.a.c_2 (not the real library).
package c.a.a.a;

public interface c_2 {
    /** onBillingSetupFinished. */
    void a(e_2 result);

    /** onBillingServiceDisconnected. */
    void b();
}
