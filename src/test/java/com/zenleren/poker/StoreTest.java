/*
 * Robolectric tests of the Store screen and Dashboard's Remove Ads button against the stubbed
 * billing library. The helpers chain: dashboard() builds Dashboard and drains what it started,
 * from() taps one of its buttons and checks the started screen, loaded() builds Store and swaps in
 * a client that logs each answer and consume into billing, and item() taps a row's buy button.
 * Each flow's outcome is set by the static BillingClient.setTestPurchaseResult, so tearDown
 * restores 1 (cancel) for the next test.
 */
package com.zenleren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue "Store and Remove Ads run on the billing stand-in". */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> billing = new ArrayList<>();

    @After
    public void tearDown() {
        BillingClient.setTestPurchaseResult(1);
    }

    static Dashboard dashboard(Context app) {
        Dashboard d = Robolectric.buildActivity(Dashboard.class, new Intent(app, Dashboard.class)).setup().get();
        while (shadowOf(d).getNextStartedActivity() != null) ;
        // Lets Dashboard's posted work run, such as the SKU query whose skuDetailsList the Remove
        // Ads test reads.
        AppHost.advance(1000);
        return d;
    }

    /** Taps a Dashboard button and returns the screen it starts. */
    static Intent from(Context app, int button, Class<?> screen) {
        Dashboard d = dashboard(app);
        d.findViewById(button).performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String shown(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** The store once loaded; its stand-in client also logs each flow's answer and each consume. */
    private Store loaded(Intent open) {
        // Only create() runs at first, so the loading indicator can be seen before billing
        // answers; after resume and 100 ms it must be gone.
        ActivityController<Store> c = Robolectric.buildActivity(Store.class, open).create();
        Store s = c.get();
        assertEquals(View.VISIBLE, s.loadingIndicator.getVisibility());
        c.start().resume().visible();
        AppHost.advance(100);
        assertEquals(View.GONE, s.loadingIndicator.getVisibility());
        // Swapped in after loading, so the product list came from Store's own client and only
        // later flows and consumes pass through here. The listener logs the code and first SKU
        // (nothing when purchases is null, as on a cancel), then forwards to Store's
        // purchaseListener.
        s.billingClient = new c.a.a.a.b_2(true, s, (r, p) -> {
            billing.add("answer " + r.a + (p == null ? "" : " " + p.get(0).a()));
            s.purchaseListener.a(r, p);
        }) {
            @Override
            public boolean b() {
                return true;
            }

            @Override
            public void a(ConsumeParams params, c.a.a.a.g_2 listener) {
                billing.add("consume " + params.a);
                super.a(params, listener);
            }
        };
        return s;
    }

    private static View item(Store s, int i, boolean buy) {
        View item = s.recyclerView.findViewHolderForAdapterPosition(i).itemView;
        if (buy) item.findViewById(R.id.btn_pur).performClick();
        // The 100 ms lets the flow's posted answer reach the listener before the caller checks.
        AppHost.advance(100);
        return item;
    }

    @Test
    public void storeFromChipsShowsSixItemsAndUnpaidFlowGrantsNothing() {
        PreferenceManager.setChips(1000);
        Store s = loaded(from(app, R.id.chiptxt, Store.class));
        String[] items = {"pack_1_poker 3,000,000", "pack_2_poker 2,000,000", "pack_3_poker 1,000,000",
                "pack_4_poker 500,000", "pack_5_poker 100,000", "remove_ads_poker Remove Ads"};
        assertEquals(6, s.recyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            View item = item(s, i, false);
            assertEquals(items[i] + " $ 0.99 chip_" + (i + 1), s.productDetails.get(i).b.optString("productId") + " "
                    + text(item, R.id.chip_text) + " " + text(item, R.id.btn_pur) + " " + app.getResources().getResourceEntryName(
                    shadowOf(item.findViewById(R.id.img_chip).getBackground()).getCreatedFromResId()));
        }
        item(s, 2, true);
        item(s, 5, true);
        // Result code 1 answers both flows with null purchases: two cancels, chips still 1000, ads
        // still on and no dialog.
        assertEquals("[answer 1, answer 1] 1000 true", billing + " " + PreferenceManager.getChips() + " " + PreferenceManager.isAdOn());
        assertNull(ShadowDialog.getLatestDialog());
        s.findViewById(R.id.btnclose).performClick();
        assertEquals(true, s.isFinishing());
    }

    @Test
    public void paidPackAddsChipsAndIsConsumedPaidRemoveAdsTurnsAdsOff() {
        PreferenceManager.setChips(1000);
        BillingClient.setTestPurchaseResult(0);
        Store s = loaded(new Intent(app, Store.class));
        item(s, 2, true);
        // 1000 + 1,000,000 = 1001000: pack_3 adds its chips, and the message repeats the amount.
        assertEquals("1,000,000  Chips added in your account. 1001000", shown(R.id.message) + " " + PreferenceManager.getChips());
        s.resultDialog.findViewById(R.id.btn_ok).performClick();
        item(s, 5, true);
        assertEquals("Remove ad successfully. false 1001000", shown(R.id.message) + " " + PreferenceManager.isAdOn()
                + " " + PreferenceManager.getChips());
        // Only the chip pack is consumed; Remove Ads is not.
        assertEquals("[answer 0 pack_3_poker, consume pack_3_poker, answer 0 remove_ads_poker]", billing.toString());
    }

    @Test
    public void removeAdsOnDashboardBuysOnlineAndAsksForInternetOffline() {
        Dashboard d = dashboard(app);
        assertEquals("remove_ads_poker", d.skuDetailsList.get(0).b.optString("productId"));
        // paid runs 1 then 0: the cancel keeps ads on, then OK turns them off and shows the dialog
        // read below.
        for (int paid = 1; paid >= 0; paid--) {
            BillingClient.setTestPurchaseResult(paid);
            d.findViewById(R.id.btn_removead).performClick();
            AppHost.advance(1000);
            assertEquals(paid == 1, PreferenceManager.isAdOn());
        }
        assertEquals("Remove ad successfully.", shown(R.id.message));
        // With no active network, the button shows the Internet dialog instead of starting a flow.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        d.findViewById(R.id.btn_removead).performClick();
        assertEquals("Internet", shown(R.id.title));
    }
}
