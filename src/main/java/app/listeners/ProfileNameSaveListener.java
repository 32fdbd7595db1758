/*
 * Saves a new user name from the edit dialog. It checks the input, stores the name and the
 * selected robot index in preferences, then refreshes the profile's name text and picture from
 * those stored values. An empty input skips all of this and shows a toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Profile;
import com.zenleren.utils.PreferenceManager;

import app.util.StringHelper;

public class ProfileNameSaveListener implements View.OnClickListener {
    public final Profile profile;
    public final AppCompatTextView titleView;
    public final AppCompatEditText nameInput;

    public ProfileNameSaveListener(Profile profile,
                                   AppCompatTextView titleView,
                                   AppCompatEditText nameInput) {
        this.profile = profile;
        this.titleView = titleView;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        titleView.startAnimation(profile.buttonAnim);
        // Only a zero-length name is rejected; a name made of spaces passes these checks and is
        // saved as typed.
        if(!nameInput.getText().toString().isEmpty()) {
            if(nameInput.getText().toString().length() > 0) {
                if(!nameInput.getText().toString().equals("")) {

                    if (profile.editDialog.isShowing()) {
                        profile.editDialog.dismiss();
                    }
                    String name = nameInput.getText().toString();
                    PreferenceManager.editor
                            .putString("USER_NAME", name).commit();

                    boolean[] states = profile.gameState.roboFlags;

                    // find selected robot.
                    int i = 0, roboSelection = 0;
                    // The first true flag wins, so flags {false, true, true} give 1; with no true
                    // flag the index stays 0.
                    while(i < states.length) {
                        if (states[i]) {
                            roboSelection = i;
                            break;
                        }
                        i++;
                    }

                    // The name and index are committed before getUserName and getRoboIndex are
                    // called below.
                    PreferenceManager.editor.putInt("roboindex", roboSelection).commit();
                    profile.nameText.setText(StringHelper.newBuilder("")
                            .append(PreferenceManager.getUserName()).toString());

                    // set robot profile pic.
                    profile.profilePic.setImageResource(profile.getDrawableId(
                            profile.gameState.roboIds[PreferenceManager.getRoboIndex()]));

                    // Returning here keeps the toast below for the empty-name path only.
                    return;
                }
            }
        }
        // Reached only when the input is empty.
        Toast.makeText(profile.getApplicationContext(), "Please enter name.", Toast.LENGTH_LONG).show();
    }
}
