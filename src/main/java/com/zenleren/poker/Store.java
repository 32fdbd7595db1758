/*
 * Sells chip packs and ad removal. The constructor fills three parallel six-entry arrays of
 * images, labels and prices, which StoreAdapter shows in a three-column grid. onCreate builds
 * billingClient with purchaseListener and passes a StoreBillingListener to billingClient.e, while
 * loadProducts sends six product ids through billingClient.d with a StoreItemsLoadedListener. When
 * purchaseListener runs, the reward comes from selectedIndex rather than from the purchase: the
 * last index clears the ad preference, and the others add a fixed chip count to the stored
 * balance. showResultDialog reports each outcome.
 */
package com.zenleren.poker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.StoreBillingListener;
import app.listeners.StoreErrorListener;
import app.listeners.StoreItemClickListener;
import app.listeners.StoreItemsLoadedListener;
import c.a.a.a.e_2;
import c.a.a.a.f_2;
import c.a.a.a.h_2;
import c.a.a.a.i;
import c.a.a.a.j;
import c.a.a.a.k;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Store extends BaseActivity implements View.OnClickListener {
    public BaseActivity activity;
    public com.zenleren.poker.Store.StoreAdapter storeAdapter;
    public HandEvaluator appState;
    public AppCompatImageView closeButton;
    public AVLoadingIndicatorView loadingIndicator;
    public Animation clickAnimation;
    public MusicPlayer musicPlayer;
    public List<j> productDetails;
    public Dialog resultDialog;
    public RecyclerView recyclerView;
    /**
     * Parallel to chipLabels and chipPrices: index i describes grid row i, and the last index (5)
     * is the ad-removal item.
     */
    public int[] chipDrawables;
    public String[] chipLabels;
    public String[] chipPrices;
    /**
     * Starts at 0; purchaseListener reads it to decide the reward, so it must hold the chosen row
     * before that callback runs.
     */
    public int selectedIndex;

    public Store() {
        appState = HandEvaluator.getInstance();
        this.chipDrawables = new int[]{R.drawable.chip_1, R.drawable.chip_2, R.drawable.chip_3, R.drawable.chip_4, R.drawable.chip_5, R.drawable.chip_6};
        this.chipLabels = new String[]{"3,000,000", "2,000,000", "1,000,000", "500,000", "100,000", "Remove Ads"};
        this.chipPrices = new String[]{"$ 10", "$ 8", "$ 4", "$ 2", "$ 1", "$ 2"};
        this.selectedIndex = 0;
        this.productDetails = new ArrayList<>();
    }
    public c.a.a.a.a billingClient;
    public i purchaseListener = new i() {
        @Override
        public void a(e_2 result, List<h_2> purchases) {
            // This branch runs only when result.a is 0 and the list is non-null; every other case
            // goes to the else branch.
            if (result.a == 0 && purchases != null) {
                for (h_2 purchase : purchases) {
                    Store store = Store.this;
                    // Every purchase in the list applies the reward of the same selectedIndex, so
                    // two purchases in one callback add that pack twice.
                    int tempIndex = store.selectedIndex;
                    store.loadingIndicator.setVisibility(View.GONE);
                    // Index 5, equal to chipLabels.length - 1, is ad removal: it sets the ad
                    // preference to false instead of adding chips.
                    if (tempIndex == store.chipLabels.length - 1) {
                        PreferenceManager.setAd(false);

                        store.showResultDialog("Remove Ad", "Remove ad successfully.", "OK");
                    } else {
                        // For example, index 2 builds "1,000,000  Chips added in your account."
                        // and adds 1,000,000 to the stored balance.
                        String message = store.chipLabels[tempIndex] + "  Chips added in your account.";
                        long chips = 0L;
                        long current;
                        long added;
                        // Each index from 0 to 4 adds a fixed amount to the current balance; a
                        // balance of 250,000 at index 4 becomes 350,000.
                        if (tempIndex == 0) {
                            current = PreferenceManager.getChips();
                            added = 3000000L;
                            chips = current + added;
                        } else if (tempIndex == 1) {
                            current = PreferenceManager.getChips();
                            added = 2000000L;
                            chips = current + added;
                        } else if (tempIndex == 2) {
                            current = PreferenceManager.getChips();
                            added = 1000000L;
                            chips = current + added;
                        } else if (tempIndex == 3) {
                            current = PreferenceManager.getChips();
                            added = 500000L;
                            chips = current + added;
                        } else if (tempIndex == 4) {
                            current = PreferenceManager.getChips();
                            added = 100000L;
                            chips = current + added;
                        }
                        PreferenceManager.setChips(chips);
                        store.showResultDialog("Chip", "" + message, "OK");
                    }
                    // Only purchases whose a() differs from "remove_ads_poker" go through the
                    // token step below; the ad-removal purchase skips it.
                    if (!purchase.a().equals("remove_ads_poker")) {
                        JSONObject json = purchase.c;
                        // The "token" key is tried first, with "purchaseToken" as the fallback.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f_2 params = new f_2(null);
                        params.a = token;
                        StoreErrorListener listener = new StoreErrorListener(store);
                        store.billingClient.a(params, listener);
                        continue;
                    }
                }
            } else {
                int code = result.a;
                // Only code 7 is acted on here: it is treated as ad removal, so the preference is
                // cleared and the same result dialog is shown.
                if (code != 1 && code == 7) {
                    PreferenceManager.setAd(false);

                    showResultDialog("Remove Ad", "Remove ad successfully.", "OK");
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The animation starts first, and then closeActivity is called.
        if (v == closeButton) {
            closeButton.startAnimation(clickAnimation);
            closeActivity(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);
        this.musicPlayer = new MusicPlayer(this.getApplicationContext());
        activity = Store.this;
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        clickAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_click);
        closeButton = findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        i listener = purchaseListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");

        }
        // billingClient exists only after this line, so loadProducts and the purchase path depend
        // on onCreate having run; StoreBillingListener is then handed to billingClient.e.
        billingClient = new c.a.a.a.b_2(true, this, listener);
        this.billingClient.e(new StoreBillingListener(this));
    }

    /**
     * Static and given the activity; it reads store.billingClient, which onCreate sets.
     */
    public static void loadProducts(Store store) {

        ArrayList list = new ArrayList();
        list.add("pack_1_poker");
        list.add("pack_2_poker");
        list.add("pack_3_poker");
        list.add("pack_4_poker");
        list.add("pack_5_poker");
        // The ad-removal id is last, matching "Remove Ads" as the last chipLabels entry and the
        // "remove_ads_poker" check in purchaseListener.
        list.add("remove_ads_poker");
        ArrayList skuList = new ArrayList(list);
        k params = new k();
        // The request carries the type string in a and the six ids in b.
        params.a = "inapp";
        params.b = skuList;

        store.billingClient.d(params, new StoreItemsLoadedListener(store));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            this.getApplicationContext();
            // Music pauses whenever the screen leaves the foreground; any error is printed and
            // ignored.
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Music resumes only when the music preference is on.
            if (PreferenceManager.isMusicOn()) {

                this.getApplicationContext();
                musicPlayer.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class StoreAdapter extends RecyclerView.Adapter {
        public Store store = Store.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the application context rather than the activity.
            View view = LayoutInflater.from(Store.this.getApplicationContext()).inflate(R.layout.adapter_store, parent, false);
            return new PurchaseHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PurchaseHolder holder = (PurchaseHolder) viewHolder;
            holder.chipImage.setBackgroundResource(chipDrawables[position]);
            holder.chipText.setText("" + chipLabels[position]);
            holder.buyButton.setText("" + chipPrices[position]);

            // Each buy button gets its own listener that carries the adapter, the holder and the
            // row position.
            holder.buyButton.setOnClickListener(new StoreItemClickListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            // The count follows chipLabels, so chipDrawables and chipPrices must be at least as
            // long, or onBindViewHolder reads past their ends.
            return chipLabels.length;
        }

        public class PurchaseHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView chipImage;
            public AppCompatTextView buyButton;
            public CoustomTextView chipText;

            public PurchaseHolder(View itemView) {
                super(itemView);
                this.chipImage = (AppCompatImageView) itemView.findViewById(R.id.img_chip);
                this.buyButton = (AppCompatTextView) itemView.findViewById(R.id.btn_pur);
                this.chipText = (CoustomTextView) itemView.findViewById(R.id.chip_text);
            }
        }
    }

    /**
     * Shows a one-button dialog with the given title, message and button text, using typefaces
     * that Splash.onCreate stores in appState; each call replaces resultDialog, and errors are
     * only printed.
     */
    public final void showResultDialog(String title, String message, String button) {
        try {
            this.resultDialog = new Dialog(this);
            this.resultDialog.setContentView(R.layout.error_dialog);
            this.resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView title1 = (AppCompatTextView) this.resultDialog.findViewById(R.id.title);
            TextView message1 = (AppCompatTextView) this.resultDialog.findViewById(R.id.message);
            Button btn = (Button) this.resultDialog.findViewById(R.id.btn_ok);
            btn.setText("" + button);
            message1.setText("" + message);
            title1.setText("" + title);
            btn.setTypeface(this.appState.primaryTypeface);
            message1.setTypeface(this.appState.secondaryTypeface);
            title1.setTypeface(this.appState.primaryTypeface);
            // The click handler reads the resultDialog field at click time, so it dismisses
            // whichever dialog is current then.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultDialog.isShowing()) {
                        resultDialog.dismiss();
                    }
                }
            });
            // Showing is skipped if the activity is finishing or the dialog is already visible.
            if (!this.isFinishing() && !this.resultDialog.isShowing()) {
                this.resultDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
