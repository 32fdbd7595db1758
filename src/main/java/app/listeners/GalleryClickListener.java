/*
 * Handles the profile screen's gallery button. On API 23 and later it only deals with the
 * READ_EXTERNAL_STORAGE permission request under pickPermissionCode. Older versions open an image
 * picker directly and deliver the chosen photo to Profile under pickRequestCode.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenleren.poker.Profile;

public class GalleryClickListener implements View.OnClickListener {
    public final Profile profile;

    public GalleryClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Открыть галерею или запросить разрешение на доступ к ней
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Проверить, есть ли уже разрешение
            if (ContextCompat.checkSelfPermission(profile, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Запросить разрешение, если объяснение пользователю не требуется
                if (!ActivityCompat.shouldShowRequestPermissionRationale(profile, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // When a rationale should be shown, this branch makes no request, so the tap
                    // has no visible effect.
                    ActivityCompat.requestPermissions(profile, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, profile.pickPermissionCode);
                }
            } else {
                // Разрешение уже есть, но запрос всё равно отправляется
                ActivityCompat.requestPermissions(profile, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, profile.pickPermissionCode);
            }
        } else {
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK);
            pickPhotoIntent.setType("image/*");
            profile.startActivityForResult(pickPhotoIntent, profile.pickRequestCode);
        }
    }
}
