/*
 * Completes first-run setup: with a non-empty name it saves the name, the index of the first
 * selected robot and a cleared first-time flag to preferences, then opens the dashboard and closes
 * the splash screen; otherwise it shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Splash;
import com.zenleren.utils.PreferenceManager;

public class SplashNameSubmitClick implements View.OnClickListener{

    public final Splash splash;
    public final AppCompatTextView textView;
    public final AppCompatEditText editText;

    public SplashNameSubmitClick(Splash splash, AppCompatTextView textView, AppCompatEditText editText) {
        this.splash   = splash;
        this.textView =textView;
        this.editText =editText;
    }

    @Override
    public void onClick(View view) {
        textView.startAnimation(splash.clickAnimation);
        // Any non-empty text passes, including text made only of spaces.
        if (!editText.getText().toString().isEmpty() && editText.getText().toString().length()>0 && !editText.getText().toString().equals("")) {
            if(splash.dialog.isShowing()) splash.dialog.dismiss();
            String name=editText.getText().toString();
            PreferenceManager.editor.putString("USER_NAME", name).commit();
            boolean[] selectedRobots= splash.appState.roboFlags;
            // Defaults to 0, so with no robot selected the first robot's index is saved.
            int index=0;
            for (int i = 0; i< selectedRobots.length; i++) {
                if (selectedRobots[i]){
                    // Stops at the first true flag; with flags {false, true, true} the saved index
                    // is 1.
                    index=i;
                    break;
                }
            }
            PreferenceManager.editor.putInt("roboindex",index).commit();
            // Clearing isftime makes SplashNavigateRunnable go straight to the dashboard on later
            // launches.
            PreferenceManager.editor.putBoolean("isftime",false).commit();
            splash.openActivity(splash.activity, Dashboard.class);
            // Finishing removes the splash screen from the back stack.
            splash.finish();
        } else {
            Toast.makeText(splash.getApplicationContext(), "Please enter name.", Toast.LENGTH_LONG).show();
        }
    }
}
