package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen, with the helpers that open and close screens.
 */
public class BaseActivity extends AppCompatActivity {

    public void openActivity(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * The bundle becomes the extras of the started screen's intent.
     */
    public void openActivity(Context context, Class<?> screen, Bundle extras) {
        context.startActivity(new Intent(context, screen).putExtras(extras));
    }

    /**
     * Opens a screen in place of this one.
     */
    public void startScreen(Context context, Class<?> screen, Bundle extras) {
        openActivity(context, screen, extras);
        finish();
    }

    public void launchActivity(Context context, Class<?> screen) {
        openActivity(context, screen);
    }

    public void closeActivity(Activity activity) {
        activity.finish();
    }

    public void closeScreen(Activity activity) {
        closeActivity(activity);
    }
}
