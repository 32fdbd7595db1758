/*
 * Sends the text typed into the feedback field as an email draft: an empty field only shows a
 * toast, otherwise a mailto SENDTO intent with a fixed recipient and subject is launched and the
 * feedback dialog is closed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;

public class DashboardFeedbackClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final AppCompatTextView textView;
    public final AppCompatEditText editText;

    public DashboardFeedbackClick(Dashboard dashboard, AppCompatTextView textView, AppCompatEditText editText){
        this.dashboard = dashboard;
        this.textView  =textView;
        this.editText  =editText;
    }
    @Override
    public void onClick(View view) {
        textView.startAnimation(dashboard.clickAnimation);
        // Empty input keeps the dialog open so the user can type; text made only of spaces counts
        // as non-empty.
        if (editText.getText().toString().isEmpty()) {
            Toast.makeText(dashboard.getApplicationContext(), "Please enter your feedback.", Toast.LENGTH_LONG).show();
        } else {
            String subject = "(Poker world)feedback";
            String text    = editText.getText().toString();
            String[] email = {"admin@studio.example"};
            Intent intent2 = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with mailto: data limits matching apps to email clients, while the
            // recipient comes from EXTRA_EMAIL rather than the URI.
            intent2.setData(Uri.parse("mailto:"));
            intent2.putExtra(Intent.EXTRA_EMAIL, email);
            intent2.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent2.putExtra(Intent.EXTRA_TEXT, "" + text);
            // Without this check startActivity would throw ActivityNotFoundException on a device
            // with no email app; in that case nothing is sent but the dialog still closes.
            if (intent2.resolveActivity(dashboard.getPackageManager()) != null) {
                dashboard.startActivity(intent2);
            }
            if (dashboard.feedbackDialog.isShowing()) dashboard.feedbackDialog.dismiss();
        }
    }
}
