/*
 * Handles the rating dialog's submit click by branching on dashboard.ratingValue: 4 or 5 opens the
 * app's store page, 0 asks the user to pick a star, and any other value opens the feedback dialog.
 * Both non-zero branches record "israte" as true, reset the rate count and close ratingDialog.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenleren.poker.Dashboard;
import com.zenleren.utils.PreferenceManager;

import app.util.StringHelper;

public class RateAppClickListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public RateAppClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        if(dashboard.ratingValue == 5 ||
           dashboard.ratingValue == 4) {
            Uri uri = Uri.parse(StringHelper.newBuilder("market://details?id=")
                            .append(dashboard.getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app handles the market URI, the exception is swallowed and the rating is still
            // recorded below.
            try {
                dashboard.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // ignore exception.
            }

            PreferenceManager.editor.putBoolean("israte", true).commit();
            PreferenceManager.setRateCount(0);
            if(dashboard.ratingDialog.isShowing()) {
                dashboard.ratingDialog.dismiss();
            }

        } else if(dashboard.ratingValue == 0) {
            Toast toast =
                Toast.makeText(dashboard.getApplicationContext(),
                    "Please select your rating star.", Toast.LENGTH_LONG);
            toast.show();
        } else {
            // Reached for ratings 1 to 3 and any other non-zero value besides 4 and 5; for
            // example, ratingValue 3 opens feedback instead of the store.
            Dashboard.showFeedbackDialog(dashboard);
            PreferenceManager.editor.putBoolean("israte", true).commit();
            PreferenceManager.setRateCount(0);
            if(dashboard.ratingDialog.isShowing()) {
                dashboard.ratingDialog.dismiss();
            }
        }
    }
}
