/*
 * Shows a close button over a three-column grid of slot symbols, each labelled with the multiplier
 * that turns a bet into won chips. HelpAdapter reads symbolImages and payoutMultipliers at the
 * same position, so the two arrays pair up entry by entry and must stay the same length.
 * Background music pauses and resumes with the screen, and closing goes through
 * BaseActivity.closeScreen.
 */
package com.zenleren.poker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Slot_info extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView backgroundImage, closeButton;
    public RecyclerView recyclerView;
    public BaseActivity activity;
    public Animation buttonAnim;
    public MusicPlayer soundHelper;
    /**
     * Fifteen symbol drawables in display order; the grid's item count comes from this array's
     * length.
     */
    public int[] symbolImages = new int[]{R.drawable.result1, R.drawable.result2, R.drawable.result3, R.drawable.result4, R.drawable.result5, R.drawable.result6, R.drawable.result7, R.drawable.result8, R.drawable.result9, R.drawable.result10, R.drawable.result11, R.drawable.result12, R.drawable.result13, R.drawable.result14, R.drawable.result15};
    /**
     * Multiplier for the symbol at the same index. For example, position 3 shows "Win Chips = Bet
     * * 4" and position 5 shows "Win Chips = Bet * 2"; a shorter array would make binding throw
     * past its end.
     */
    public int[] payoutMultipliers = new int[]{3, 3, 3, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3};
    public HelpAdapter helpAdapter;

    public Slot_info() {
        // Only makes sure the shared game state instance exists.
        HandEvaluator.getInstance();
    }

    @Override
    public void onClick(View v) {
        // The close request is made before the press animation starts on the button.
        if (v == closeButton) {
            closeScreen(activity);
            closeButton.startAnimation(buttonAnim);
        }
    }

    /**
     * View setup sits in a try block, so a failure there is printed and leaves the screen without
     * a grid. The press animation is loaded afterwards either way, so onClick always has it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.slot_info);
        soundHelper = new MusicPlayer(getApplicationContext());
        activity = this;

        try {
            backgroundImage = findViewById(R.id.recbk);
            // Dims the background image to 30% opacity through the nineoldandroids helper.
            com.nineoldandroids.view.ViewHelper.setAlpha(backgroundImage, 0.3f);
            closeButton = findViewById(R.id.btnclose);
            closeButton.setOnClickListener(this);
            recyclerView = findViewById(R.id.recyclview);
            // Three columns, so the fifteen entries fill five rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            helpAdapter = new HelpAdapter();
            recyclerView.setAdapter(helpAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        buttonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            soundHelper.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.isMusicOn()) {
                soundHelper.resumeMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class HelpAdapter extends RecyclerView.Adapter {
        /**
         * The private constructor still lets the enclosing activity create the adapter in
         * onCreate.
         */
        private HelpAdapter() {
        }

        @Override
        public int getItemCount() {
            return symbolImages.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HelpHolder helpHolder = (HelpHolder) holder;
            helpHolder.ruleImage.setBackgroundResource(symbolImages[position]);
            String text = "Win Chips = Bet * " + payoutMultipliers[position];
            helpHolder.chipsText.setText("" + text);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflates with the application context and takes layout params from parent without
            // attaching to it; RecyclerView attaches the view itself.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_slot_help, parent, false);
            return new HelpHolder(view);
        }

        public class HelpHolder extends RecyclerView.ViewHolder {
            public CoustomTextView chipsText;
            public AppCompatImageView ruleImage;

            public HelpHolder(View view) {
                super(view);
                chipsText = view.findViewById(R.id.win_chips);
                ruleImage = view.findViewById(R.id.rules_image);
            }
        }
    }
}
