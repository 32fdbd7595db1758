/*
 * Click handler for one store row. It plays clickAnimation on the buy button, records the row as
 * selectedIndex, then starts a billing flow for that row's product.
 */
package app.listeners;

import android.view.View;

import c.a.a.a.d_2;
import c.a.a.a.j;

import com.zenleren.poker.Store;

import java.util.ArrayList;

public class StoreItemClickListener implements View.OnClickListener {
    public final Store.StoreAdapter.PurchaseHolder holder;
    public final Store.StoreAdapter adapter;
    public final int position;

    public StoreItemClickListener(Store.StoreAdapter adapter, Store.StoreAdapter.PurchaseHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Store store = adapter.store;
        holder.buyButton.startAnimation(store.clickAnimation);

        // selectedIndex is stored before the check below, so it changes even when no flow starts.
        adapter.store.selectedIndex = position;
        // The flow starts only when billingClient.b() returns true and products have loaded;
        // position must also be below productDetails.size().
        if (adapter.store.billingClient.b() && adapter.store.productDetails.size() > 0) {
            d_2.a flowParams = new d_2.a(null);
            j skuDetails = adapter.store.productDetails.get(position);
            ArrayList<j> skuList = new ArrayList<>();
            skuList.add(skuDetails);
            // The d_2 built here carries a one-item list holding this row's product and is passed
            // to billingClient.c along with the store.
            flowParams.b = skuList;
            d_2 params = flowParams.a();
            adapter.store.billingClient.c(adapter.store, params);
        }
    }
}
