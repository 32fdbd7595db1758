/*
 * Runs the main menu screen of a poker game. Each menu view sends its taps to onClick, which drops
 * taps that come within one second of the last accepted one, then opens another screen or builds a
 * dialog for settings, buy-in, feedback, exit or errors. onCreate sets up ads, the rewarded video,
 * date-driven daily bonus and notification logic, and a billing client whose purchaseListener
 * handles the remove-ads product. onResume refreshes chips, level and profile from
 * PreferenceManager and may show a rating dialog. Music plays on resume and stops on pause. Game
 * settings and the stored date fields are shared through the HandEvaluator singleton and
 * PreferenceManager's static state.
 */
package com.zenleren.poker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.DashboardButtonClickListener;
import app.listeners.DashboardCallback;
import app.listeners.DashboardCloseClick;
import app.listeners.DashboardConfirmClickListener;
import app.listeners.DashboardDialogDismissListener;
import app.listeners.DashboardDismissClick;
import app.listeners.DashboardDismissClickListener;
import app.listeners.DashboardDismissListener;
import app.listeners.DashboardExitClickListener;
import app.listeners.DashboardFeedbackClick;
import app.listeners.DashboardHowToPlayClick;
import app.listeners.DashboardInfoClickListener;
import app.listeners.DashboardMusicToggleClick;
import app.listeners.DashboardPurchaseListener;
import app.listeners.DashboardPurchaseListener2;
import app.listeners.DashboardSeekBarListener;
import app.listeners.DashboardStarClick;
import app.listeners.DashboardStoreListener;
import app.listeners.DashboardToggleClick;
import app.listeners.DashboardTouchBlocker;
import app.listeners.RateAppClickListener;
import app.listeners.RewardHandler;
import app.listeners.StarRate2Listener;
import app.listeners.StarRate3Listener;
import app.listeners.StarRate4Listener;
import app.listeners.StarRate5Listener;
import app.util.StringHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.zenleren.pocker.R;
import com.zenleren.utils.NotifyUser;
import com.zenleren.utils.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Every tappable view registered in onCreate uses this activity as its click listener. Dialog
 * fields are replaced each time their dialog is rebuilt, so they always refer to the latest
 * instance.
 */
public class Dashboard extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it holds the handler built by the most recently created Dashboard, with a
     * RewardHandler bound to that instance.
     */
    public static Handler uiHandler;
    public AppCompatTextView rewardTimerText;
    public AdRequest adRequest;
    public AppCompatImageView offlineButton;
    public AppCompatImageView profileBackground;
    public AppCompatImageView shareButton;
    public AppCompatImageView removeAdButton;
    public Activity activity;
    public AppCompatButton achievementsButton, playButton, profileButton, luckySpinButton;
    public AppCompatTextView chipText;
    public CircularImageView profilePic;
    public Dialog rewardDialog;
    public Dialog errorDialog;
    public Animation clickAnimation;
    public AppCompatImageView freeChipsButton;
    public AppCompatImageView settingButton;
    public AppCompatSeekBar seekBar;
    public AppCompatTextView levelText;
    public AppCompatImageView middleArrow;
    public AppCompatImageView achievementButton;
    public Dialog exitDialog;
    public Dialog raiseDialog;
    public AppCompatImageView rateUsButton;
    public BillingClient billingClient;
    public MusicPlayer musicPlayer;
    public CountDownTimer countDownTimer;
    public Dialog settingDialog;
    public BaseActivity self;
    public Dialog feedbackDialog;
    public Dialog ratingDialog;
    /**
     * Process-wide singleton shared with the other screens. It carries typefaces, the rewarded ad,
     * amount formatting and several date and flag values.
     */
    public HandEvaluator gameState = HandEvaluator.getInstance();
    public Group freeChipGroup;
    public AppCompatImageView videoPokerButton;
    /**
     * Buy-in amount handed to Playing by startGame. It must be set before startGame runs, because
     * startGame reads this field rather than its argument for the stake.
     */
    public long selectedChips = 0;
    /**
     * The remove-ads branch of onClick launches a purchase only when this list is non-empty, and
     * it always uses element 0.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    public AppCompatTextView userNameText;
    public AppCompatImageView slotButton;
    /**
     * Elapsed-realtime timestamp of the last accepted tap, used by onClick to drop repeat taps
     * within 1000 ms.
     */
    public long lastClickTime = 0;
    /**
     * Receives every purchase update from the billing client created in onCreate. The remove-ads
     * product turns ads off; every other product is consumed so it can be bought again.
     */
    public PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            String purchaseLog = "<<<<<< print purchase data:" + list;

            // The purchase loop runs only when the result code is 0 and a list was delivered.
            // Anything else falls through to the else branch.
            if (billingResult.a == 0 && list != null) {
                for (Purchase purchase : list) {
                    if (!purchase.a().equals("remove_ads_poker")) {
                        // Any other purchase is consumed right away
                        JSONObject purchaseJson = purchase.c;
                        // The token is read from the "token" key, falling back to "purchaseToken"
                        // when that key is absent.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams(null);
                        consumeParams.a = purchaseToken;
                        // Consumption runs asynchronously; its outcome is handled by
                        // DashboardPurchaseListener, not by this loop.
                        Dashboard.this.billingClient.consumeAsync(consumeParams, new DashboardPurchaseListener(Dashboard.this));
                        // Consumed items skip the remove-ads check below.
                        continue;
                    }
                    if (purchase.a().equals("remove_ads_poker")) {

                        // Clears the preference that isAdOn reads, so onCreate stops loading
                        // interstitials on later launches.
                        PreferenceManager.setAd(false);

                        Dashboard.this.showErrorDialog("Remove Ad", "Remove ad successfully.", "OK");
                    }
                }

            } else {
                // Reached on any non-zero code or a null list. Only code 7 is acted on: it turns
                // ads off and shows the same success message as a completed remove-ads purchase.
                int responseCode = billingResult.a;
                if (responseCode != 1 && responseCode == 7) {

                    PreferenceManager.setAd(false);

                    showErrorDialogFor(Dashboard.this, "Remove Ad", "Remove ad successfully.", "OK");
                }
            }

        }
    };
    public int ratingValue = 0;

    /**
     * Builds an "inapp" details query for the single remove-ads product and sends the asynchronous
     * response to DashboardCallback for this dashboard.
     */
    public static void queryRemoveAdsDetails(Dashboard dashboard)
    {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("remove_ads_poker");
        ArrayList<String> skus = new ArrayList<>(skuList);
        SkuDetailsParams params = new SkuDetailsParams();
        params.a = "inapp";
        params.b = skus;
        dashboard.billingClient.querySkuDetailsAsync(params, new DashboardCallback(dashboard));
    }

    /**
     * Static so that listener objects holding a Dashboard can open it. Any feedback dialog already
     * showing is dismissed before the field is replaced. The new dialog is shown only while the
     * activity is not finishing, and any exception is printed rather than thrown.
     */
    public static void showFeedbackDialog(final Dashboard activity) {
        try {
            if(activity.feedbackDialog != null && activity.feedbackDialog.isShowing()){
                activity.feedbackDialog.dismiss();
            }

            activity.feedbackDialog = new Dialog(activity);
            activity.feedbackDialog.setContentView(R.layout.feedback);
            activity.feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            final AppCompatEditText editText = activity.feedbackDialog.findViewById(R.id.edit_intial);
            final AppCompatTextView btn_no = activity.feedbackDialog.findViewById(R.id.btn_no);
            final AppCompatTextView btn_submit = activity.feedbackDialog.findViewById(R.id.btn_submit);
            // The submit listener gets the text field so it can read the typed feedback when
            // tapped.
            btn_submit.setOnClickListener(new DashboardFeedbackClick(activity, btn_submit, editText));
            btn_no.setOnClickListener(new DashboardDismissClick(activity, btn_no));

            if(activity.feedbackDialog != null && !activity.isFinishing()){
                activity.feedbackDialog.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets one repeating alarm that broadcasts to NotifyUser at about 9:00 each day. The same
     * request code 10000 with FLAG_UPDATE_CURRENT is reused and the old alarm is cancelled first,
     * so repeated calls keep a single alarm instead of stacking them.
     */
    public void scheduleDailyNotification(){

        AlarmManager  mAlarmMgr=(AlarmManager)getSystemService(ALARM_SERVICE);
        Calendar mCalendar= Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // Only the hour and minute are set, so the current seconds and milliseconds carry over
        // into the trigger time.
        mCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mCalendar.set(Calendar.MINUTE, 0);
        // If 9:00 has already passed today, the first trigger moves to tomorrow. For example, a
        // call at 10:15 schedules the next day at 9:00, while a call at 7:30 schedules today at
        // 9:00.
        if (mCalendar.getTimeInMillis() < System.currentTimeMillis()) {
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent notifIntent=new Intent(this,NotifyUser.class);
        PendingIntent contentIntent = PendingIntent.getBroadcast(getApplicationContext(), 10000, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (contentIntent != null && mAlarmMgr != null) {
            mAlarmMgr.cancel(contentIntent);
        }
        // 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms between inexact repeats.
        long interval_24hr=86400000;
        mAlarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), interval_24hr, contentIntent);

        // Each reschedule resets the stored daily notification counter to zero.
        PreferenceManager.setDailyNotiCount(0);


    }

    /**
     * Results from launched activities are ignored. The superclass is not called, and the lint
     * check for that is suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {

        try {
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_dialog_three);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            Button btn_can =  exitDialog.findViewById(R.id.btn_can);
            Button btn_ok = exitDialog.findViewById(R.id.btn_ok);
            AppCompatTextView title = exitDialog.findViewById(R.id.title);
            AppCompatTextView msg = exitDialog.findViewById(R.id.message);
            AdView adView = exitDialog.findViewById(R.id.adView);
            adView.loadAd(adRequest);
            title.setTypeface(gameState.primaryTypeface);
            msg.setTypeface(gameState.secondaryTypeface);
            btn_can.setTypeface(gameState.primaryTypeface);
            btn_ok.setTypeface(gameState.primaryTypeface);
            title.setText("Exit Game");
            msg.setText("Are you sure you want to exit the game?");
            btn_can.setOnClickListener(new DashboardButtonClickListener(this, btn_can));
            // Leaving the game is left to DashboardExitClickListener; the cancel button gets its
            // own listener.
            btn_ok.setOnClickListener(new DashboardExitClickListener(this, btn_ok));

            if(exitDialog != null && !exitDialog.isShowing() && !isFinishing()){
                exitDialog.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops any tap within 1000 ms of the previous accepted tap. The timestamp is updated
        // before dispatch, so even taps on views with no matching branch start a new one-second
        // window.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        Intent intent;
        if (v == middleArrow) {
            middleArrow.startAnimation(clickAnimation);
            launchActivity(activity, Luckyspin.class);
        } else if(v == profileBackground) {
            profileBackground.startAnimation(clickAnimation);
            launchActivity(activity, Profile.class);
        } else if(v == achievementButton || v == achievementsButton) {
            v.startAnimation(this.clickAnimation);
            this.launchActivity(this.activity, Achievements.class);
        } else if (v == this.offlineButton) {
            this.offlineButton.startAnimation(this.clickAnimation);
            // Three chip ranges: 2000 or more opens the buy-in dialog; 201 to 1999 starts a game
            // staking every chip; 200 or fewer offers the store. Exactly 2000 goes to the dialog,
            // and exactly 200 is not enough.
            if (PreferenceManager.getChips() >= 2000L) {
                try {
                    this.raiseDialog = new Dialog(this);
                    this.raiseDialog.setContentView(R.layout.raise_dialog);
                    this.raiseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    AppCompatTextView title = this.raiseDialog.findViewById(R.id.title);
                    final AppCompatTextView chipField = this.raiseDialog.findViewById(R.id.chip);
                    final AppCompatSeekBar raiseBar = this.raiseDialog.findViewById(R.id.seekBar1);
                    Button btn_ok = this.raiseDialog.findViewById(R.id.btn_ok);
                    ImageView btn_can = this.raiseDialog.findViewById(R.id.btn_can);
                    AppCompatTextView youHave = this.raiseDialog.findViewById(R.id.txt_you_have);
                    // A maximum of 9 gives the bar ten positions, 0 to 9, one for each entry in
                    // betRaise.
                    int maximum = 9;
                    raiseBar.setMax(maximum);
                    youHave.setText("You have: " + this.gameState.formatAmount(PreferenceManager.getChips()));
                    btn_ok.setText("Ok");
                    title.setText("Buy In Amount");
                    // Integer division first. For example, 12345 chips gives 12345/2 = 6172, then
                    // /10 = 617; 617/100 = 6.17 rounds up to 7, so firstRaise is 700 and the steps
                    // run from 700 to 7000.
                    int minRaise = (int)(PreferenceManager.getChips() / (long)2 / (long)10);
                    double x = (double)minRaise;
                    x /= (double)100.0f;
                    // Buy-in steps are multiples of the rounded-up hundredth of half the chips
                    int firstRaise = (int) (Math.ceil(x) * 100.0);
                    ArrayList<Integer> betRaise = new ArrayList<>();

                    for(int i = 1; i <= 10; ++i) {
                        int raise = firstRaise * i;
                        betRaise.add(raise);
                    }

                    // Starts at index 4, the fifth step (3500 in the 12345-chip example), and sets
                    // the bar and selectedChips to match so that confirming without dragging still
                    // has a value.
                    chipField.setText( ""+this.gameState.formatAmount(betRaise.get(4)));
                    this.selectedChips = (long)betRaise.get(4);
                    raiseBar.setProgress(4);

                    // The listener gets the bar, the label and the step list so that moving the
                    // bar can update the shown amount.
                    DashboardSeekBarListener dashboardSeekBarListener = new DashboardSeekBarListener(this, raiseBar,chipField, betRaise);
                    raiseBar.setOnSeekBarChangeListener(dashboardSeekBarListener);

                    btn_ok.setOnClickListener(new DashboardConfirmClickListener(this));

                    btn_can.setOnClickListener(new DashboardDismissClickListener(this));

                    if (this.raiseDialog != null && !this.raiseDialog.isShowing() && !this.isFinishing()) {
                        this.raiseDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building the dialog fails, the exception is printed and the tap has no
                    // further effect.
                    return;
                }
            } else if (PreferenceManager.getChips() > 200L && PreferenceManager.getChips() < 2000L) {
                // selectedChips is set before startGame because startGame takes the stake from
                // this field.
                this.selectedChips = PreferenceManager.getChips();
                this.startGame(PreferenceManager.getChips());
            } else {
                this.showNotEnoughChipsDialog("Not Enough Chips", "You don't have enough chips.would you like to purchase chips.");
            }
        } else if(v == freeChipsButton) {
            freeChipsButton.startAnimation(clickAnimation);

            // The ad is shown only when the shared rewarded ad exists and reports it is loaded.
            // Otherwise a loading message appears, and the user must tap again later.
            if (HandEvaluator.rewardedAd != null) {
                if (HandEvaluator.rewardedAd.isLoaded()) {
                    this.gameState.showAd(this);
                    // The flag is set after showAd is called and stays on the shared gameState for
                    // other code to read.
                    this.gameState.rewardVideoRequested = true;
                } else {
                    this.showErrorDialog("Reward Video", "Reward video is loading...", "Ok");
                }
            } else {
                this.showErrorDialog("Reward Video", "Reward video is loading...", "Ok");
            }
        }else if (v == removeAdButton) {
            removeAdButton.startAnimation(clickAnimation);
            if(gameState.isNetworkConnected(self)) {
                // With no connection a message is shown. With a connection but an unready client
                // or no product details loaded yet, the tap silently does nothing.
                if (this.billingClient.b() && this.skuDetailsList.size() > 0) {
                    BillingFlowParams.Builder billingFlowBuilder = new BillingFlowParams.Builder(null);
                    SkuDetails skuDetails = this.skuDetailsList.get(0);
                    ArrayList<SkuDetails> sList = new ArrayList<>();
                    sList.add(skuDetails);
                    billingFlowBuilder.b = sList;
                    // The flow is built from the first and only product detail entry, and the
                    // result comes back through purchaseListener.
                    BillingFlowParams billingFlowParams = billingFlowBuilder.build();
                    this.billingClient.launchBillingFlow(this, billingFlowParams);
                }
            }else {
                this.showErrorDialog("Internet", "Please check your Internect connection.", "OK");
            }
        } else if(v == slotButton) {
            try {
                getApplicationContext();
                // Menu music is stopped before the slot screen opens; onResume starts it again on
                // return if music is enabled.
                this.musicPlayer.stop();

            } catch (Exception e) {
                e.printStackTrace();
            }

            slotButton.startAnimation(clickAnimation);
            intent = new Intent(this, Slot_game.class);
            startActivity(intent);

        } else if(v == videoPokerButton) {
            videoPokerButton.startAnimation(clickAnimation);
            intent = new Intent(this, Video_poker.class);
            startActivity(intent);
        } else if(v == chipText) {
            chipText.startAnimation(clickAnimation);
            if(this.gameState.isNetworkConnected(this.self)) {
                this.launchActivity(this.activity, Store.class);
            } else {
                this.showErrorDialog("Internet", "Please check your Internect connection.", "OK");
            }
        } else if(v == shareButton) {
            shareButton.startAnimation(clickAnimation);
            try {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Poker World");
                // The message embeds the store listing address built from this app's package name,
                // so it follows whatever package the app is built as.
                String shareMessage = "Hey!\n\nI want to play Poker World with you!\nPlease download and install the game\n\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n Thanks!";
                shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                this.startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(v == settingButton) {
            settingButton.startAnimation(clickAnimation);

            try {
                // Any settings dialog already showing is dismissed before a new one replaces the
                // field, so at most one tracked instance stays on screen.
                if(settingDialog != null && settingDialog.isShowing()){
                    settingDialog.dismiss();
                }

                settingDialog = new Dialog(this);
                settingDialog.setContentView(R.layout.setting_dialog);
                settingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                final AppCompatTextView btn_how_to_play = settingDialog.findViewById(R.id.btn_how_to_play);
                final AppCompatTextView btn_feedback = settingDialog.findViewById(R.id.btn_feedback);
                AppCompatTextView version_code =  settingDialog.findViewById(R.id.version);

                try {
                    // Shows the installed versionName. A lookup failure is printed and leaves the
                    // label as laid out.
                    version_code.setText("V:" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                btn_feedback.setOnClickListener(new DashboardInfoClickListener(this, btn_feedback));
                btn_how_to_play.setOnClickListener(new DashboardHowToPlayClick(this, btn_how_to_play));

                ImageView btn_close = settingDialog.findViewById(R.id.btnclose);
                AppCompatTextView title = settingDialog.findViewById(R.id.title);
                title.setTypeface(gameState.primaryTypeface);
                final AppCompatImageView musicbt = settingDialog.findViewById(R.id.music_bk);
                final AppCompatTextView musicTxt = settingDialog.findViewById(R.id.txtmusic);
                final AppCompatImageView musicBt = settingDialog.findViewById(R.id.btn_music);
                // Labels and images are set from the saved preferences before the toggles are
                // wired, so the dialog opens showing the current state.
                updateMusicToggle(musicTxt, musicBt);
                musicbt.setOnClickListener(new DashboardMusicToggleClick(this, musicbt, musicTxt, musicBt));
                final AppCompatImageView sound = settingDialog.findViewById(R.id.sound_bk);
                final AppCompatImageView soundBt = settingDialog.findViewById(R.id.btn_sound);
                final AppCompatTextView soundTxt = settingDialog.findViewById(R.id.txtsound);
                updateSoundToggle(soundTxt, soundBt);
                // The toggle listeners receive the text and image views so they can refresh them
                // after switching the setting.
                sound.setOnClickListener(new DashboardToggleClick(this, soundTxt, sound, soundBt));
                btn_close.setOnClickListener(new DashboardCloseClick(this, btn_close));
                if (settingDialog != null && !settingDialog.isShowing() && !isFinishing()) {
                    settingDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (v == this.rateUsButton) {
            this.rateUsButton.startAnimation(this.clickAnimation);
            final String appPackageName = this.getPackageName();

            try {
                // Tries the store app's market scheme first. If no activity handles it, the web
                // listing opens instead. An ActivityNotFoundException from the fallback is not
                // caught.
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dashboard);

        // self and activity both point at this instance and are passed to helpers that take an
        // activity or context.
        self = this;
        this.musicPlayer = new MusicPlayer(this);

        // Registers the test device with the Mobile Ads SDK
        List<String> testDeviceIds = Arrays.asList(new String[]{"6497ADB24C1A2E8B5D26320D0812BB4C"});
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        // The device list is the only configuration value set here; the other arguments are left
        // at their -1 or null values.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, deviceIdList, null);
        MobileAds.setRequestConfiguration(requestConfiguration);

        this.activity = this;
        this.playButton = this.findViewById(R.id.btnplay);
        this.profileButton = this.findViewById(R.id.btnprofile);
        this.luckySpinButton = this.findViewById(R.id.btnluckyspin);
        this.offlineButton = this.findViewById(R.id.btn_offline);
        this.achievementsButton = this.findViewById(R.id.btnachievment);
        this.profileBackground = this.findViewById(R.id.pbk);
        this.freeChipGroup = this.findViewById(R.id.freechip);
        this.freeChipsButton = this.findViewById(R.id.btnfreechips);
        this.chipText = this.findViewById(R.id.chiptxt);
        this.profilePic =  this.findViewById(R.id.profilepic);
        this.userNameText =  this.findViewById(R.id.uname);
        this.shareButton =  this.findViewById(R.id.btn_share);
        this.settingButton = this.findViewById(R.id.btn_setting);
        this.seekBar = this.findViewById(R.id.seekBar1);
        // Touches on the level bar go to DashboardTouchBlocker instead of the default handler.
        this.seekBar.setOnTouchListener(new DashboardTouchBlocker(this));
        this.levelText = this.findViewById(R.id.txtlevel);
        this.middleArrow =  this.findViewById(R.id.middle_arrow);
        this.achievementButton =  this.findViewById(R.id.btn_achievment);
        this.rateUsButton =  this.findViewById(R.id.btn_rateus);
        this.videoPokerButton = this.findViewById(R.id.btn_video_poker);
        this.removeAdButton = this.findViewById(R.id.btn_removead);
        this.slotButton = this.findViewById(R.id.btn_slot);
        this.rewardTimerText = this.findViewById(R.id.reward_timer_text);
        this.rewardTimerText.setVisibility(View.GONE);
        this.clickAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_click);
        // These two animations are loaded, but their results are not kept.
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.logoscal);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.rotate_rev);

        profileButton.setOnClickListener(this);
        removeAdButton.setOnClickListener(this);
        profileBackground.setOnClickListener(this);
        playButton.setOnClickListener(this);
        luckySpinButton.setOnClickListener(this);
        achievementsButton.setOnClickListener(this);
        offlineButton.setOnClickListener(this);
        freeChipGroup.setOnClickListener(this);
        freeChipsButton.setOnClickListener(this);
        chipText.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        achievementButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        middleArrow.setOnClickListener(this);
        videoPokerButton.setOnClickListener(this);
        slotButton.setOnClickListener(this);
        // Replaces the static handler so that reward messages reach this instance.
        uiHandler = new Handler(new RewardHandler(this));
        try {
            // The shared rewarded ad is recreated with this activity and the ad unit from
            // resources before loading starts. Any failure is printed so the screen still opens.
            HandEvaluator.rewardedAd = new RewardedAd(this, getResources().getString(R.string.Rewarded_Video));
            this.gameState.loadRewardedVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The launch counter grows only while the "israte" flag is unset.
        if(!PreferenceManager.prefs.getBoolean("israte", false)){
            PreferenceManager.setRateCount(PreferenceManager.getRateCount() + 1);
        }

        //******* Notification Schedule *********
        this.gameState.bestStreak = PreferenceManager.prefs.getInt("DB_COLLECT_COUNT", 0);
        Calendar calendar = Calendar.getInstance();
        // The gameState fields hold today's date: bonusCount is the day of month, loseCount the
        // 1-based month, streak the year, and winCount the day of year. The checks below compare
        // them with stored values.
        this.gameState.bonusCount = calendar.get(Calendar.DAY_OF_MONTH);
        this.gameState.loseCount = calendar.get(Calendar.MONTH) + 1;
        this.gameState.streak = calendar.get(Calendar.YEAR);
        this.gameState.winCount = calendar.get(Calendar.DAY_OF_YEAR);
        // On the first launch the install day and year are stored. SetDBcollected is set and
        // DB_DATE is set to today, so the bonus screen is not due on install day.
        if(PreferenceManager.prefs.getInt("INSTALL_DAY", 0) == 0) {
            PreferenceManager.prefs.edit().putInt("INSTALL_DAY", this.gameState.winCount).apply();
            PreferenceManager.prefs.edit().putInt("INSTALL_YEAR", this.gameState.streak).apply();
            PreferenceManager.prefs.edit().putBoolean("SetDBcollected", true).apply();
            PreferenceManager.prefs.edit().putInt("DB_DATE", this.gameState.bonusCount).apply();
        }

        PreferenceManager.getDate();
        int today = this.gameState.bonusCount;
        // Only the day of month is compared with the stored DATE. A different day stores the new
        // value and resets the 9:00 alarm, so the alarm is refreshed at most once for each change
        // in day of month.
        if(today != PreferenceManager.getDate()){
            PreferenceManager.editor.putInt("DATE", this.gameState.bonusCount).commit();
            scheduleDailyNotification();
        }

        // Four conditions: today's day of month differs from DB_DATE; this is not the first
        // launch; and today is not before the install date, which means a later year always
        // passes, while in the install year the day of year must be at least INSTALL_DAY. An
        // interstitial is loaded when ads are on, and the bonus screen opens.
        if(this.gameState.bonusCount != PreferenceManager.prefs.getInt("DB_DATE", 0)
                && PreferenceManager.prefs.getInt("FIRST_TIME", 0) != 0
                && this.gameState.streak >= PreferenceManager.prefs.getInt("INSTALL_YEAR", 0)
                && (this.gameState.streak > PreferenceManager.prefs.getInt("INSTALL_YEAR", 0)
                        || this.gameState.winCount >= PreferenceManager.prefs.getInt("INSTALL_DAY", 0))) {
            if(PreferenceManager.isAdOn()){
                this.gameState.loadInterstitialIfEnabled();
            }
            this.launchActivity(this, Dailybonus.class);
            scheduleDailyNotification();
        } else if(!PreferenceManager.prefs.getBoolean("SetDBcollected", false) && PreferenceManager.prefs.getInt("FIRST_TIME", 0) != 0) {
            this.launchActivity(this, Dailybonus.class);
            if(PreferenceManager.isAdOn()){
                this.gameState.loadInterstitialIfEnabled();
            }
        }

        // Written after both bonus checks, so the very first onCreate never opens the daily bonus
        // screen.
        PreferenceManager.editor.putInt("FIRST_TIME", 1).commit();



        //********* Remove Ad *********
        Activity billingContext = this.activity;
        PurchasesUpdatedListener listener = purchaseListener;
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {
            // The client is created with this activity and purchaseListener, and the connection
            // starts at once. Its setup result is handled by DashboardPurchaseListener2.
            this.billingClient = new BillingClientImpl(true, billingContext, listener);

            DashboardPurchaseListener2 dashboardPurchaseListener3 = new DashboardPurchaseListener2(this);

            this.billingClient.startConnection(dashboardPurchaseListener3);


        }

        // Initializes the Mobile Ads SDK
        OnInitializationCompleteListener dashboardInitializationComplete = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // The SDK is initialized with a callback that does nothing. The AdRequest built next is
        // reused by the exit dialog's banner.
        MobileAds.initialize(this, dashboardInitializationComplete);
        this.adRequest = new AdRequest.Builder().build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the menu, so chips, level progress and level label reflect
        // changes made on other screens.
        this.seekBar.setProgress(PreferenceManager.getCompLevelProgress());
        this.chipText.setText(this.gameState.formatAmount(PreferenceManager.getChips()));
        String levelLabel = "Level: " + PreferenceManager.getCompLevel();
        this.levelText.setText("" + levelLabel);
        try {
            if(this.musicPlayer == null) {
                this.musicPlayer = new MusicPlayer(this);
            }

            if(PreferenceManager.isMusicOn()) {
                getApplicationContext();
                // Music starts only when the preference is on; onPause stops it.
                this.musicPlayer.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.userNameText.setText(StringHelper.newBuilder("").append(PreferenceManager.getUserName()).toString());
        // The avatar is resolved by drawable name, taken from roboIds at the saved index. The
        // index must be inside roboIds or this line throws.
        this.profilePic.setImageResource(this.getResources().getIdentifier(StringHelper.concatTwo("",this.gameState.roboIds[PreferenceManager.getRoboIndex()]), "drawable", this.getPackageName()));
        // The flag is consumed here, so the rating dialog appears once for each time it is set.
        // The rate counter and ratingValue are reset before it shows.
        if(this.gameState.tutorialShown) {
            this.gameState.tutorialShown = false;
            PreferenceManager.setRateCount(0);
            this.ratingValue = 0;

            if (this.ratingDialog != null && this.ratingDialog.isShowing()) {
                this.ratingDialog = null;
            }

            this.ratingDialog = new Dialog(this);
            this.ratingDialog.setContentView(R.layout.rating_dialog);
            // Not cancelable, so the back key and outside touches cannot close it; only its
            // buttons can.
            this.ratingDialog.setCancelable(false);
            this.ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            AppCompatTextView submitButton = this.ratingDialog.findViewById(R.id.btn_submit);
            AppCompatTextView noButton = this.ratingDialog.findViewById(R.id.btn_no);
            ImageView star1 = this.ratingDialog.findViewById(R.id.star1);
            ImageView star2 = this.ratingDialog.findViewById(R.id.star2);
            ImageView star3 = this.ratingDialog.findViewById(R.id.star3);
            ImageView star4 = this.ratingDialog.findViewById(R.id.star4);
            ImageView star5 = this.ratingDialog.findViewById(R.id.star5);
            AppCompatImageView star11 = this.ratingDialog.findViewById(R.id.star11);
            AppCompatImageView star22 = this.ratingDialog.findViewById(R.id.star22);
            AppCompatImageView star33 = this.ratingDialog.findViewById(R.id.star33);
            AppCompatImageView star44 = this.ratingDialog.findViewById(R.id.star44);
            AppCompatImageView star55 = this.ratingDialog.findViewById(R.id.star55);
            // Each star listener gets the filled-star images from the first up to its own
            // position: star 3 receives star11, star22 and star33.
            star1.setOnClickListener(new DashboardStarClick(this, star11));


            star2.setOnClickListener(new StarRate2Listener(this,star11,star22));

            star3.setOnClickListener(new StarRate3Listener(this,star11,star22,star33));

            star4.setOnClickListener(new StarRate4Listener(this,star11,star22,star33,star44));


            star5.setOnClickListener(new StarRate5Listener(this,star11,star22,star33,star44,star55));


            noButton.setOnClickListener(new DashboardDismissListener(this));


            submitButton.setOnClickListener(new RateAppClickListener(this));

            if(ratingDialog != null && !this.isFinishing()){
                ratingDialog.show();
            }

        }
    }

    /**
     * Static entry point that refreshes a music label and button image from the current preference
     * through updateMusicToggle.
     */
    public static void updateMusicView(Dashboard activity, AppCompatImageView musicbt,  AppCompatTextView musicTxt, AppCompatImageView musicBt) {
        activity.updateMusicToggle(musicTxt, musicBt);
    }

    /**
     * Static entry point that refreshes a sound label and button image from the current preference
     * through updateSoundToggle.
     */
    public static void updateSoundView(Dashboard activity, AppCompatTextView soundTxt, AppCompatImageView sound, AppCompatImageView soundBt) {
        activity.updateSoundToggle(soundTxt, soundBt);
    }

    /**
     * Static wrapper so code holding only a Dashboard reference, such as purchaseListener, can
     * show the same error dialog.
     */
    public static void showErrorDialogFor(Dashboard activity, String title,String message,String buttonText) {
        activity.showErrorDialog(title,message,buttonText);
    }

    /**
     * Builds a new dialog on every call and replaces errorDialog. Each text is prefixed with "",
     * so a null argument is shown as the word "null". It is shown only while the activity is not
     * finishing, and exceptions are printed.
     */
    public final void showErrorDialog(String title,String message,String buttonText) {
        try {
            errorDialog = new Dialog(this);
            errorDialog.setContentView(R.layout.error_dialog);
            errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            TextView errorTitle =  errorDialog.findViewById(R.id.title);
            TextView errorMessage = errorDialog.findViewById(R.id.message);
            Button okBtn =  errorDialog.findViewById(R.id.btn_ok);
            okBtn.setText(""+buttonText);
            errorMessage.setText(""+message);
            errorTitle.setText(""+title);
            okBtn.setTypeface(gameState.primaryTypeface);
            errorMessage.setTypeface(gameState.secondaryTypeface);
            errorTitle.setTypeface(gameState.primaryTypeface);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button closes whichever dialog the errorDialog field refers to at the
                    // moment of the tap.
                    if (errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                }
            } );
            if(!isFinishing() && !errorDialog.isShowing()){
                errorDialog.show();
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The chips argument only picks the blind tier; the stake sent to Playing is selectedChips.
     */
    public final void startGame(long chips) {
        Bundle bundle = new Bundle();

        // blinds[0] is the small blind, blinds[1] the big blind
        int[] blinds = new int[4];
        // Tiers are lower-bound inclusive above 2500. For example, 3000 gives blinds of 250 and
        // 500, 10000 gives 1000 and 2000, 100000 or more gives 15000 and 30000, and 2500 or less
        // gives 50 and 100.
        if(chips > 2500L) {
            if(chips > 2500L && chips < 5000L) {
                blinds[0] = 250;
                blinds[1] = 500;
            } else if(chips >= 5000L && chips < 10000L) {
                blinds[0] = 500;
                blinds[1] = 1000;
            } else if(chips >= 10000L && chips < 25000L) {
                blinds[0] = 1000;
                blinds[1] = 2000;
            } else if(chips >= 25000L && chips < 50000L) {
                blinds[0] = 2500;
                blinds[1] = 5000;
            } else if(chips >= 50000L && chips < 100000L) {
                blinds[0] = 5000;
                blinds[1] = 10000;
            } else if(chips >= 100000L) {
                blinds[0] = 15000;
                blinds[1] = 30000;
            } else {
                blinds[0] = 50;
                blinds[1] = 100;
            }
        } else {
            blinds[0] = 50;
            blinds[1] = 100;
        }

        bundle.putInt("Small Blind", blinds[0]);
        bundle.putInt("Big Blind", blinds[1]);
        // The stake is converted to int before it is stored as a long in the bundle.
        bundle.putLong("User chip", (long)((int)this.selectedChips));
        this.openActivity(this, Playing.class, bundle);
    }

    /**
     * Reuses the exitDialog field, replacing any exit dialog it held. Cancel dismisses it through
     * its own listener, and OK is handled by DashboardStoreListener.
     */
    public final void showNotEnoughChipsDialog(String title,String message) {
        try {
            this.exitDialog = new Dialog(this);
            this.exitDialog.setContentView(R.layout.exit_dialog);
            this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button btn_can =  this.exitDialog.findViewById(R.id.btn_can);
            Button btn_ok = this.exitDialog.findViewById(R.id.btn_ok);
            AppCompatTextView title1 = this.exitDialog.findViewById(R.id.title);
            AppCompatTextView msg = this.exitDialog.findViewById(R.id.message);
            title1.setTypeface(gameState.primaryTypeface);
            msg.setTypeface(gameState.secondaryTypeface);
            btn_can.setTypeface(gameState.primaryTypeface);
            btn_ok.setTypeface(gameState.primaryTypeface);
            title1.setText("" + title);
            msg.setText("" + message);
            btn_can.setOnClickListener(new DashboardDialogDismissListener(this));

            btn_ok.setOnClickListener(new DashboardStoreListener(this));
            if(this.exitDialog != null && !this.exitDialog.isShowing() && !this.isFinishing()){
                this.exitDialog.show();
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved music preference each call and sets both the label and the on or off image,
     * so the view always follows the stored value.
     */
    public final void updateMusicToggle(AppCompatTextView textView, AppCompatImageView imageView) {
        int drawableRes;
        if (PreferenceManager.isMusicOn()) {
            textView.setText("Music ON");
            drawableRes = R.drawable.btn_on;

        } else {
            textView.setText("Music OFF");
            drawableRes = R.drawable.btn_off;
        }

        imageView.setBackgroundResource(drawableRes);
    }

    /**
     * Does the same as updateMusicToggle for the sound preference.
     */
    public final void updateSoundToggle(AppCompatTextView textView, AppCompatImageView imageView){
        int drawableRes;

        if (PreferenceManager.isSoundOn()) {
            textView.setText("Sound ON");
             drawableRes = R.drawable.btn_on;

        } else {
            textView.setText("Sound OFF");
            drawableRes = R.drawable.btn_off;
        }

        imageView.setBackgroundResource(drawableRes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getApplicationContext();
            // Music stops whenever the menu leaves the foreground; onResume starts it again if
            // needed. A failure is printed rather than thrown.
            musicPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
