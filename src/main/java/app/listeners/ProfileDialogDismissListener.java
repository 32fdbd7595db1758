/*
 * Click listener that plays profile.buttonAnim on the stored image view and then closes the
 * profile's editDialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.poker.Profile;

public class ProfileDialogDismissListener implements View.OnClickListener {
    public final Profile profile;
    public final AppCompatImageView view;

    public ProfileDialogDismissListener(Profile profile,
                                        AppCompatImageView imageView) {
        this.profile = profile;
        this.view = imageView;
    }

    @Override
    public void onClick(View v) {
        view.startAnimation(profile.buttonAnim);
        view.startAnimation(profile.buttonAnim);

        // The dialog is dismissed only while it is shown, but the animation runs on every click
        // either way.
        if (profile.editDialog.isShowing()) {
            profile.editDialog.dismiss();
        }
    }
}
