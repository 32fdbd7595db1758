/*
 * Shows the launch screen and sets up shared state in the HandEvaluator singleton: an interstitial
 * ad, design width and height, the selected robot flag and two typefaces. onCreate also starts the
 * analytics instance and schedules SplashNavigateRunnable to run two seconds later.
 * showProfileDialog is a static helper that takes the activity and opens a non-cancelable dialog
 * with a name field and a horizontal ProfileAdapter list of ten robot avatars. The adapter reads
 * appState.roboFlags to pick each row's layout, so the flag written in onCreate decides which
 * avatar appears selected. getDrawableId turns the names in appState.roboIds into drawable ids for
 * Glide.
 */
package com.zenleren.poker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.InterstitialAdListener;
import app.core.MusicPlayer;
import app.listeners.SplashNameSubmitClick;
import app.listeners.SplashNavigateRunnable;
import app.listeners.SplashRobotSelectClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Splash extends BaseActivity {
    public Activity activity;
    /**
     * Process-wide singleton; onCreate writes layout sizes, typefaces and the robot flag into it,
     * and Store later reads the typefaces from it.
     */
    public HandEvaluator appState = HandEvaluator.getInstance();
    public Dialog dialog;
    public ProfileAdapter profileAdapter;
    /**
     * Static and assigned only in onCreate, so it stays null until a Splash has been created.
     */
    public static FirebaseAnalytics analytics;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        activity = Splash.this;
        new MusicPlayer(getApplicationContext());
        HandEvaluator appState = this.appState;
        // The ad is kept in a static field on HandEvaluator rather than on this activity, so it
        // outlives the splash screen; its listener receives the same singleton.
        HandEvaluator.interstitialAd = new InterstitialAd(this);
        HandEvaluator.interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        HandEvaluator.interstitialAd.setAdListener(new InterstitialAdListener(appState));
        Context context = getApplicationContext();
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point appSize = new Point();
        display.getSize(appSize);
        Display realDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize counts the system bars on API 17 and later; older devices go through
        // reflection, and if that fails realSize stays (0,0), so no axis compares smaller and
        // barSize ends up (0,0).
        if (Build.VERSION.SDK_INT >= 17) {
            realDisplay.getRealSize(realSize);
        } else {
            try {
                realSize.x = (Integer) Display.class.getMethod("getRawWidth").invoke(realDisplay);
                realSize.y = (Integer) Display.class.getMethod("getRawHeight").invoke(realDisplay);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            }
        }
        // Size of the screen area outside the app window (system bars)
        Point barSize = appSize.x < realSize.x ? new Point(realSize.x - appSize.x, appSize.y)
                : appSize.y < realSize.y ? new Point(appSize.x, realSize.y - appSize.y) : new Point();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        HandEvaluator state = this.appState;
        // Height is taken from the window metrics as they are, without adding any bar size.
        state.designHeight = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        // barSize.x is added to the window width; for example, an app area of 1794x1080 inside a
        // real 1920x1080 screen gives barSize (126,1080), so width = widthPixels + 126.
        int width = metrics.widthPixels + barSize.x;
        // Only a density of exactly 320 halves the width (720 becomes 360); every other density
        // keeps the full value.
        state.designWidth = densityDpi == 320 ? width / 2 : width;
        // Only the stored index is set to true here; ProfileAdapter later shows that row with the
        // selected layout and no click listener.
        this.appState.roboFlags[PreferenceManager.getRoboIndex()] = true;
        // Both font files must exist in the assets folder, or createFromAsset throws and onCreate
        // stops here.
        this.appState.primaryTypeface = Typeface.createFromAsset(getAssets(), "ebrimabd.ttf");
        this.appState.secondaryTypeface = Typeface.createFromAsset(getAssets(), "ebrima.ttf");
        // The Handler is created on the main thread, so the runnable receives this activity on
        // that thread after 2000 ms.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 2000L);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        // Loaded once here for use by the click handlers that receive this activity.
        this.clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        // Hex MD5 of the Android ID; the result is not used
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        String deviceId;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(androidId.getBytes());
            byte[] hash = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < hash.length; index++) {
                // The hex digits are not zero-padded, so a byte of 0x0a appends just "a" and the
                // string can be shorter than 32 characters.
                buffer.append(Integer.toHexString(hash[index] & 0xff));
            }
            deviceId = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If no MD5 provider exists, the value falls back to an empty string.
            deviceId = "";
        }
        deviceId.toUpperCase();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            PreferenceManager.isMusicOn();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so callers pass the activity in; every failure is printed and swallowed, in which
     * case the dialog may not appear.
     */
    public static void showProfileDialog(Splash splash) {
        try {
            splash.dialog = new Dialog(splash);
            splash.dialog.setContentView(R.layout.pro_dialog);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            splash.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // With cancel disabled and the close button hidden below, the save button's
            // SplashNameSubmitClick is the only way out of the dialog.
            splash.dialog.setCancelable(false);
            ImageView close = (AppCompatImageView) splash.dialog.findViewById(R.id.btnclose);
            AppCompatEditText edittext = (AppCompatEditText) splash.dialog.findViewById(R.id.editname);
            AppCompatTextView save = (AppCompatTextView) splash.dialog.findViewById(R.id.btn_save);
            ((AppCompatTextView) splash.dialog.findViewById(R.id.title)).setText("Profile Info");
            RecyclerView recyclerView = (RecyclerView) splash.dialog.findViewById(R.id.rec);
            recyclerView.setLayoutManager(new LinearLayoutManager(splash, RecyclerView.HORIZONTAL, false));
            // The "" + prefix makes a null stored name display as the text "null".
            edittext.setText("" + PreferenceManager.getUserName());
            PreferenceManager.getRoboIndex();
            // ProfileAdapter is an inner class, so it has to be built from the Splash instance.
            splash.profileAdapter = splash.new ProfileAdapter();
            recyclerView.setAdapter(splash.profileAdapter);
            close.setVisibility(View.GONE);
            save.setOnClickListener(new SplashNameSubmitClick(splash, save, edittext));
            // Showing is skipped while the dialog is already open or the activity is finishing,
            // which avoids attaching a window to a dying activity.
            if (splash.dialog != null && !splash.dialog.isShowing() && !splash.isFinishing()) {
                splash.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int getDrawableId(Splash splash, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return splash.getResources().getIdentifier("" + name, "drawable", splash.getPackageName());
    }

    /**
     * Lists ten avatars; rows whose roboFlags entry is true use the selected layout (type 2), and
     * all other rows use the selectable layout (type 1).
     */
    public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Splash splash = Splash.this;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // getItemViewType only returns 1 or 2, so the null branch is never reached.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_update, parent, false);
                holder = new ProfileUpdateHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_update_2, parent, false);
                holder = new ProfileUpdate2Holder(view);
            } else {
                holder = null;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            boolean[] selected = Splash.this.appState.roboFlags;
            // The cast to ProfileUpdate2Holder is valid only because getItemViewType returned 2
            // for this same flag; a selected row gets an image but no click listener.
            if (selected[position]) {
                ProfileUpdate2Holder holder = (ProfileUpdate2Holder) viewHolder;
                RequestManager requestManager = Glide.with(getSplash().getApplicationContext());
                Splash splash = getSplash();
                requestManager.load(Splash.getDrawableId(splash, splash.appState.roboIds[position])).into(holder.profileImage);
            } else if (!selected[position]) {
                ProfileUpdateHolder holder = (ProfileUpdateHolder) viewHolder;
                RequestManager requestManager = Glide.with(getSplash().getApplicationContext());
                Splash splash = getSplash();
                requestManager.load(Splash.getDrawableId(splash, splash.appState.roboIds[position])).into(holder.profileImage);
                // Only unselected avatars can be tapped; the listener receives the holder and its
                // position.
                holder.profileImage.setOnClickListener(new SplashRobotSelectClick(holder, position));
            }

        }

        @Override
        public int getItemViewType(int position) {
            boolean[] selected = Splash.this.appState.roboFlags;
            if (selected[position]) {
                return 2;
            }
            if (!selected[position]) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getItemCount() {
            // The count is fixed at ten, so roboFlags and roboIds must each hold at least ten
            // entries, or binding throws an index error.
            return 10;
        }

        private Splash getSplash() {
            return Splash.this;
        }

        /**
         * Holder for the selected-avatar layout; both holders look up the same two view ids in
         * their own layouts.
         */
        public class ProfileUpdate2Holder extends RecyclerView.ViewHolder {
            public AppCompatImageView backgroundImage;
            public AppCompatImageView profileImage;

            public ProfileUpdate2Holder(View itemView) {
                super(itemView);
                this.backgroundImage = (AppCompatImageView) itemView.findViewById(R.id.bk);
                this.profileImage = (AppCompatImageView) itemView.findViewById(R.id.pp);
            }
        }

        public class ProfileUpdateHolder extends RecyclerView.ViewHolder {
            public ProfileAdapter adapter = ProfileAdapter.this;
            public AppCompatImageView backgroundImage;
            public AppCompatImageView profileImage;

            public ProfileUpdateHolder(View itemView) {
                super(itemView);
                this.backgroundImage = (AppCompatImageView) itemView.findViewById(R.id.bk);
                this.profileImage = (AppCompatImageView) itemView.findViewById(R.id.pp);
            }
        }
    }
}
