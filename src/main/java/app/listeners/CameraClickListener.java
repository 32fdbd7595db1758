/*
 * Opens the device camera from the profile screen so the captured picture returns to the Profile
 * activity under its cameraRequestCode. On API 23 and later it first checks the CAMERA runtime
 * permission. If the permission is missing, it asks for it with cameraPermissionCode instead of
 * opening the camera.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.zenleren.poker.Profile;

public class CameraClickListener implements View.OnClickListener {
    public final Profile profile;

    public CameraClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the permission request happens when access is absent, so the camera does not
            // open on this tap.
            if (!(profile.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                profile.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, profile.cameraPermissionCode);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                profile.startActivityForResult(takePictureIntent, profile.cameraRequestCode);
            }
        } else {
            // Below API 23, permissions are granted at install time, so the camera opens directly.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            profile.startActivityForResult(takePictureIntent, profile.cameraRequestCode);
        }
    }
}
