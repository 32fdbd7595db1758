/*
 * Implements c_2 for Store: a() calls Store.loadProducts only when the result's a field is 0, and
 * b() does nothing.
 */
package app.listeners;

import c.a.a.a.c_2;
import c.a.a.a.e_2;

import com.zenleren.poker.Store;

public class StoreBillingListener implements c_2 {
    public final Store store;

    public StoreBillingListener(Store store) {
        this.store = store;
    }

    @Override
    public void a(e_2 resultBean) {
        if (resultBean.a == 0) {
            Store.loadProducts(store);
        }
    }

    @Override
    public void b() {

    }
}
