/*
 * Shows the result screen after a hand: a won or lost title, the absolute chip amount, the current
 * balance, and a collect button that can trigger a rewarded video ad. onCreate hides the chip
 * images and the destination image and installs a static Handler backed by WinLoseHandler. It may
 * show an interstitial ad, loads a banner ad, and prepares a SoundPool with the collect sound.
 * Collect requests go through the shared HandEvaluator: it sets winLoseVideoRequested and calls
 * showAd, and the collectEnabled flag blocks repeat requests.
 */
package com.zenleren.poker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.WinLoseHandler;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Win_lose extends BaseActivity implements View.OnClickListener {

	public HandEvaluator gameState = HandEvaluator.getInstance();
	/**
	 * Filled in onCreate from the views whose ids are named chip_0 to chip_6.
	 */
	public AppCompatImageView[] chipImages = new  AppCompatImageView[7];
	public AppCompatImageView closeButton, destImage;
	public AppCompatTextView titleText;
	public Animation animation;
	public AppCompatTextView collectButton;
	public Random random = new Random();
	public Dialog dialog;
	public android.app.Activity activity;
	public CoustomTextView lostChipText;
	/**
	 * Cleared once a rewarded ad is requested, and nothing in this class sets it back to true.
	 */
	public boolean collectEnabled = true;
	public MusicPlayer musicPlayer;
	public AdRequest adRequest;
	public boolean isWon = false;
	public long chip = 0;
	public AppCompatTextView chipText;

	/**
	 * Static, so it holds the handler of the most recently created instance and is reassigned in
	 * every onCreate.
	 */
	public static Handler handler;

	public SoundPool soundPool;
	public int soundId;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.win_lose);

		activity = this;

		isWon = getIntent()
		        .getBooleanExtra("isWon", false);
		// The absolute value makes a signed amount display without its sign, so both -500 and 500
		// are shown as formatCompact(500).
		chip = Math.abs(getIntent().getLongExtra("Chip", 0));
		musicPlayer = new MusicPlayer(getApplicationContext());

		animation = AnimationUtils.loadAnimation(getApplicationContext(),
		        R.anim.button_click);

		titleText = (AppCompatTextView) findViewById(R.id.title);
		lostChipText = (CoustomTextView) findViewById(R.id.lost_chip_text);
		lostChipText.setText(new StringBuilder("")
				.append(gameState.formatCompact(chip)).toString());

		if (isWon) {

			titleText.setText("You Won Chips");

		} else {

			titleText.setText("You Lost Chips");
		}

		destImage = (AppCompatImageView) findViewById(R.id.dest_imag);
		destImage.setVisibility(View.INVISIBLE);

		chipText = (AppCompatTextView) findViewById(R.id.chiptxt);

		chipText.setText(gameState
				.formatCompact(PreferenceManager.getChips()));

		closeButton = (AppCompatImageView) findViewById(R.id.btnclose);
		collectButton = (AppCompatTextView) findViewById(R.id.btn_collect_2);

		collectButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		for (int i = 0; i < chipImages.length; i++) {
			// The id is resolved at runtime from its name, so the layout must define chip_0 to
			// chip_6 or the lookup returns no view.
			chipImages[i] = (AppCompatImageView) findViewById(getResources()
					.getIdentifier("chip_" + i, "id",
					        getPackageName()));
			chipImages[i].setVisibility(View.INVISIBLE);
		}

		handler = new Handler(new WinLoseHandler(this));

		// Show the interstitial ad on two out of five random outcomes
		int i = random.nextInt(5);

		if (HandEvaluator.interstitialAd != null && HandEvaluator.interstitialAd.isLoaded() && (i == 0 || i == 1)) {
			HandEvaluator.interstitialAd.show();
		}

		adRequest = new AdRequest.Builder().build();
		AdView adView =  findViewById(R.id.adView);
		adView.loadAd(adRequest);

		// SoundPool.Builder and AudioAttributes need API 21; older devices use the deprecated
		// constructor below.
		if (Build.VERSION.SDK_INT >= 21) {
			/** Set Audio attribute for version Lollipop and above **/
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
			        .setUsage(AudioAttributes.USAGE_GAME)
			        .setContentType(
			                AudioAttributes.CONTENT_TYPE_SONIFICATION)
			        .build();
			/** Then use create SoundPool **/
			soundPool = new SoundPool.Builder()
			        .setAudioAttributes(audioAttributes).build();
		} else {
			// Allows one stream at a time on the music stream; the quality argument is 0.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}

		// Loading happens asynchronously, and the returned id is what is later passed to play; the
		// priority is 1.
		soundId = soundPool.load(activity, R.raw.magic_collect, 1);

	}

	@Override
	public void onClick(View v) {

		// There is no return here, so control falls through, but v is not collectButton, so the
		// collect branch is skipped.
		if (v == closeButton) {

			closeButton.startAnimation(animation);
			closeActivity(activity);
		}

		// Once a rewarded ad has been requested, taps on collect do nothing.
		if (!collectEnabled) {
			return;
		}

		if (v == collectButton) {
			collectButton.startAnimation(animation);
			String btnTitle = "OK";
			String message = "";
			String title = "";
			// When offline, only a dialog is shown and collect stays enabled, so the user can
			// retry.
			if (!gameState.isNetworkConnected(activity)) {

				message = "Please check your Internect connection.";
				title = "Internet";
				showErrorDialog(title, message, btnTitle);

			} else {
				if (HandEvaluator.rewardedAd != null && HandEvaluator.rewardedAd.isLoaded()) {

					// Disabled before showAd, so a quick second tap cannot request another video.
					collectEnabled = false;

					gameState.winLoseVideoRequested = true;

					gameState.showAd(this);

				} else {

					message = "Reward is video loading...";
					title = "Reward Video";
					btnTitle = "Ok";
					showErrorDialog(title, message, btnTitle);

				}

			}

		}

	}



	/**
	 * Builds a new dialog on each call and replaces the field; any exception during setup is
	 * caught and printed.
	 */
	public final void showErrorDialog(String title, String msg, String button) {

		try {

			dialog = new Dialog(this);
			dialog.setContentView(R.layout.error_dialog);
			dialog.getWindow().setBackgroundDrawable(
			        new ColorDrawable(Color.TRANSPARENT));
			AppCompatTextView titleText = (AppCompatTextView) dialog
			        .findViewById(R.id.title);
			AppCompatTextView messageText = (AppCompatTextView) dialog
			        .findViewById(R.id.message);
			Button btnOK = (Button) dialog.findViewById(R.id.btn_ok);
			btnOK.setText("" + button);
			messageText.setText("" + msg);
			titleText.setText("" + title);

			btnOK.setTypeface(gameState.primaryTypeface);
			messageText.setTypeface(gameState.secondaryTypeface);
			titleText.setTypeface(gameState.primaryTypeface);

			btnOK.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (dialog.isShowing()) {

						dialog.dismiss();
					}
				}
			});

			// The dialog is not shown once the activity is finishing, because it would have no
			// live window to attach to.
			if (!isFinishing() && !dialog.isShowing()) {
				dialog.show();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			// Frees the pool's native resources and nulls the field, so soundPool must not be used
			// after destruction.
			soundPool.release();
			soundPool = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		try {

			musicPlayer.pauseMusic();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Unlike onPause, this call is not wrapped in a try block.
		if (PreferenceManager.isMusicOn()) {
			musicPlayer.play();
		}

	}

}
