/*
 * Handles the product list result. When its a field is 0, it copies the products into a new list,
 * fills chipPrices from each product's "price" value, then attaches a fresh StoreAdapter and hides
 * the loading indicator; otherwise the indicator stays visible.
 */
package app.listeners;

import android.view.View;

import c.a.a.a.e_2;
import c.a.a.a.j;
import c.a.a.a.l;

import com.zenleren.poker.Store;

import java.util.ArrayList;
import java.util.List;

public class StoreItemsLoadedListener implements l {
    public final Store store;

    public StoreItemsLoadedListener(Store store) {
        this.store = store;
    }

    @Override
    public void a(e_2 resultBean, List<j> skuDetailsList) {
        if (resultBean.a == 0) {
            store.productDetails = new ArrayList<>();
            store.productDetails.addAll(skuDetailsList);
            for (int i = 0; i < store.productDetails.size(); i++) {
                // chipPrices is indexed like productDetails, so it needs one slot per product.
                store.chipPrices[i] = store.productDetails.get(i).b.optString("price");
                store.productDetails.get(i).b.optString("price");
            }
            store.storeAdapter = store.new StoreAdapter();
            store.recyclerView.setAdapter(store.storeAdapter);
            store.loadingIndicator.setVisibility(View.GONE);
        }
    }
}
