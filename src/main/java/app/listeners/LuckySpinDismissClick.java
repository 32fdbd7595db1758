/*
 * Click handler that closes the lucky spin screen's error dialog, doing nothing when that dialog
 * is not currently showing.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Luckyspin;

public class LuckySpinDismissClick implements View.OnClickListener {
    public final Luckyspin luckySpin;

    public LuckySpinDismissClick(Luckyspin luckySpin){
        this.luckySpin = luckySpin;
    }
    @Override
    public void onClick(View view) {
        if (luckySpin.errorDialog.isShowing()) {
            luckySpin.errorDialog.dismiss();
        }
    }
}
