package app.view.anim;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Sets a view's alpha (dims and restores buttons and cards).
 */
public class CardAnimator {

    public static void setAlpha(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    public static void fadeIn(View view, float alpha) {
        setAlpha(view, alpha);
    }
}
