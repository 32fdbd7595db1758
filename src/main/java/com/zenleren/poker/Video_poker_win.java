/*
 * Shows a video-poker win screen: it reads the won amount and the hand name from the launching
 * intent, displays "You won X Chips" with the stored chip balance, and picks a title image that
 * matches the hand name. It uses the shared HandEvaluator singleton to format numbers and to show
 * a loaded interstitial ad. Background music pauses and resumes with the activity lifecycle, and
 * the close button finishes the screen through BaseActivity.
 */
package com.zenleren.poker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Video_poker_win extends BaseActivity implements View.OnClickListener {

	public BaseActivity activity;
	public AppCompatImageView titleImage;
	/**
	 * Shared singleton, so the showHints flag set below is seen by any other code that holds the
	 * same instance.
	 */
	public HandEvaluator gameState = HandEvaluator.getInstance();
	public CoustomTextView wonText;
	public long wonChip = 0;
	public String message;
	public AppCompatImageView closeButton;
	public AppCompatTextView chipText;
	public MusicPlayer musicPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_poker_win);
		activity = this;

		musicPlayer = new MusicPlayer(getApplicationContext());

		// Defaults to 0 when the launching intent carries no "wonChip" extra.
		wonChip = getIntent().getLongExtra("wonChip", 0);
		message = getIntent().getStringExtra("msg");

		closeButton = (AppCompatImageView) findViewById(R.id.btnclose);

		closeButton.setOnClickListener(this);

		titleImage = (AppCompatImageView) findViewById(R.id.title);

		chipText = (AppCompatTextView) findViewById(R.id.chiptxt);

		wonText = (CoustomTextView) findViewById(R.id.chip_text);
		// For example, with wonChip 1500 the text reads "You won " plus formatCompact(1500) plus "
		// Chips".
		String wonString = new StringBuilder("You won ")
				.append(gameState.formatCompact(wonChip)).append(" Chips")
				.toString();
		wonText.setText("" + wonString);

		chipText.setText(gameState
				.formatCompact(PreferenceManager.getChips()));

		// The match is exact and case-sensitive, so the spellings must equal the sender's, such as
		// "Dueces"; a name matching no branch keeps the layout's own title background.
		if (message.equals("Royal Flush")) {

			titleImage.setBackgroundResource(R.drawable.ic_royal_flush);

		} else if (message.equals("Dueces Royal Flush")) {

			titleImage.setBackgroundResource(R.drawable.ic_wild_royal_flush);

		} else if (message.equals("Four Dueces")) {

			titleImage.setBackgroundResource(R.drawable.ic_four_deuces);

		} else if (message.equals("Five Of Kind")) {

			titleImage.setBackgroundResource(R.drawable.ic_five_of_kind);

		} else if (message.equals("Straight Flush")) {

			titleImage.setBackgroundResource(R.drawable.ic_straight_flush);

		} else if (message.equals("Four Of Kind")) {

			titleImage.setBackgroundResource(R.drawable.ic_four_of_kind);

		} else if (message.equals("Full House")) {

			titleImage.setBackgroundResource(R.drawable.ic_full_house);

		} else if (message.equals("Flush")) {

			titleImage.setBackgroundResource(R.drawable.ic_flush);

		} else if (message.equals("Straight")) {

			titleImage.setBackgroundResource(R.drawable.ic_straight);

		} else if (message.equals("Three Of Kind")) {

			titleImage.setBackgroundResource(R.drawable.ic_three_of_kind);

		}

		// Show the interstitial ad if one is loaded

		if (HandEvaluator.interstitialAd != null
		        && HandEvaluator.interstitialAd.isLoaded()) {
			// The flag is set only when a loaded ad is actually shown, and it is set just before
			// show().
			gameState.showHints = true;
			HandEvaluator.interstitialAd.show();
		}

	}

	@Override
	public void onClick(View v) {

		if (v == closeButton) {

			closeActivity(activity);
		}

	}

	@Override
	public void onPause() {

		super.onPause();

		try {

			// Exceptions from the player are caught and printed so that a failure in the player
			// cannot break the lifecycle callback.
			musicPlayer.pauseMusic();

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	@Override
	public void onResume() {

		super.onResume();

		try {

			// Music restarts only when the stored preference allows it.
			if (PreferenceManager.isMusicOn()) {
				musicPlayer.play();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

}
