/*
 * Implements g_2 for Store; its a callback copies the result's a field into a local and takes no
 * other action.
 */
package app.listeners;

import c.a.a.a.e_2;
import c.a.a.a.g_2;

import com.zenleren.poker.Store;

public class StoreErrorListener implements g_2 {
    public final Store store;

    public StoreErrorListener(Store store) {
        this.store = store;
    }

    @Override
    public void a(e_2 resultBean, String msg) {
        int responseCode = resultBean.a;
    }
}
