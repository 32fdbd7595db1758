/*
 * Shows a static video poker help layout with a close button that plays a click animation and then
 * closes the screen through closeActivity. A MusicPlayer made in onCreate is paused in onPause and
 * resumed in onResume only when the music setting is on.
 */
package com.zenleren.poker;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.BaseActivity;
import app.core.MusicPlayer;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Howtoplay_video_poker extends BaseActivity implements View.OnClickListener {
    public BaseActivity activity;
    public AppCompatImageView closeButton;
    public Animation clickAnimation;
    public MusicPlayer musicPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtoplay_video_poker);
        musicPlayer = new MusicPlayer(this);

        this.activity=this;
        this.clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);

        this.closeButton = (AppCompatImageView) findViewById(R.id.btnclose);
        this.closeButton.setOnClickListener(this);
    }



    @Override
    public void onPause() {
        super.onPause();
        try {
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Errors from the settings check or the player are printed and caught, so they do not
        // propagate out of onResume.
        try {
            if (PreferenceManager.isMusicOn()) {
                musicPlayer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            closeButton.startAnimation(clickAnimation);
            closeActivity(activity);
        }
    }
}
