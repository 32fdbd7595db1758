/*
 * Shows a table's blind amounts and the list of ten poker hand rankings. onCreate reads the blinds
 * from the intent, writes them into two labels through appState.formatCompact, and attaches
 * HandRankAdapter to a vertical list. The adapter maps each handRanks entry to a view type and
 * each view type to a fixed layout; the rows carry no data, so binding does nothing. The close
 * button ends the activity through closeActivity, and onPause and onResume pause or resume the
 * MusicPlayer according to the music preference.
 */
package com.zenleren.poker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Table_info extends BaseActivity implements View.OnClickListener {
    public BaseActivity activity;
    public HandEvaluator appState;
    public MusicPlayer musicPlayer;
    public AppCompatImageView backgroundImage;
    public RecyclerView handList;
    public AppCompatImageView closeButton;
    public HandRankAdapter handAdapter;
    /**
     * One value per list row; values 1 to 10 choose the row's layout in HandRankAdapter.
     */
    public int[] handRanks;
    public AppCompatTextView bigBlindText;
    public AppCompatTextView smallBlindText;
    /**
     * Defaults set in the constructor are overwritten in onCreate by the intent extras.
     */
    public int smallBlind;
    public int bigBlind;
    public Animation clickAnimation;

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // closeActivity is called before the click animation starts.
            closeActivity(activity);
            closeButton.startAnimation(clickAnimation);
        }
    }

    public class HandRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public HandRankAdapter() {
        }

        @Override
        public int getItemCount() {
            // The count is fixed at ten, so handRanks must hold at least ten values.
            return 10;
        }

        @Override
        public int getItemViewType(int position) {
            // Each value from 1 to 10 is returned as the view type; for example, handRanks[3] = 4
            // selects the full-house layout. Any other value, or an exception, falls through to
            // type 1.
            try {
                if (handRanks[position] == 1) {
                    return 1;
                }
                if (handRanks[position] == 2) {
                    return 2;
                }
                if (handRanks[position] == 3) {
                    return 3;
                }
                if (handRanks[position] == 4) {
                    return 4;
                }
                if (handRanks[position] == 5) {
                    return 5;
                }
                if (handRanks[position] == 6) {
                    return 6;
                }
                if (handRanks[position] == 7) {
                    return 7;
                }
                if (handRanks[position] == 8) {
                    return 8;
                }
                if (handRanks[position] == 9) {
                    return 9;
                }
                if (handRanks[position] == 10) {
                    return 10;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 1 to 10 map in order from royal flush down to high card; getItemViewType only
            // returns 1 to 10, so the final null is not reached.
            if (viewType == 1) {
                return new RoyalFlushHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_royal_flush, parent, false));
            }
            if (viewType == 2) {
                return new StraightFlushHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_straight_flush, parent, false));
            }
            if (viewType == 3) {
                return new FourOfKindHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_four_of_kind, parent, false));
            }
            if (viewType == 4) {
                return new FullHouseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_full_house, parent, false));
            }
            if (viewType == 5) {
                return new FlushHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flush, parent, false));
            }
            if (viewType == 6) {
                return new StraightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_straight, parent, false));
            }
            if (viewType == 7) {
                return new ThreeOfKindHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_three_of_kind, parent, false));
            }
            if (viewType == 8) {
                return new TwoPairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_two_pair, parent, false));
            }
            if (viewType == 9) {
                return new OnePairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_one_pair, parent, false));
            }
            if (viewType == 10) {
                return new HighCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_high_card, parent, false));
            }
            return null;
        }

        /**
         * These holders only wrap the inflated view; a separate class for each layout lets
         * RecyclerView keep the ten row types apart when recycling.
         */
        public class RoyalFlushHolder extends RecyclerView.ViewHolder {
            public RoyalFlushHolder(View itemView) {
                super(itemView);
            }
        }

        public class StraightFlushHolder extends RecyclerView.ViewHolder {
            public StraightFlushHolder(View itemView) {
                super(itemView);
            }
        }

        public class FourOfKindHolder extends RecyclerView.ViewHolder {
            public FourOfKindHolder(View itemView) {
                super(itemView);
            }
        }

        public class FullHouseHolder extends RecyclerView.ViewHolder {
            public FullHouseHolder(View itemView) {
                super(itemView);
            }
        }

        public class FlushHolder extends RecyclerView.ViewHolder {
            public FlushHolder(View itemView) {
                super(itemView);
            }
        }

        public class StraightHolder extends RecyclerView.ViewHolder {
            public StraightHolder(View itemView) {
                super(itemView);
            }
        }

        public class ThreeOfKindHolder extends RecyclerView.ViewHolder {
            public ThreeOfKindHolder(View itemView) {
                super(itemView);
            }
        }

        public class TwoPairHolder extends RecyclerView.ViewHolder {
            public TwoPairHolder(View itemView) {
                super(itemView);
            }
        }

        public class OnePairHolder extends RecyclerView.ViewHolder {
            public OnePairHolder(View itemView) {
                super(itemView);
            }
        }

        public class HighCardHolder extends RecyclerView.ViewHolder {
            public HighCardHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.table_info);
        musicPlayer = new MusicPlayer(this.getApplicationContext());
        // Missing extras fall back to 50 and 100, the same values the constructor sets.
        smallBlind = getIntent().getIntExtra("Small Blind", 50);
        bigBlind = getIntent().getIntExtra("Big Blind", 100);
        activity = Table_info.this;
        // If any lookup or cast fails, the rest of the view setup is skipped and the error is
        // printed, but clickAnimation is still loaded below.
        try {
            backgroundImage = (findViewById(R.id.recbk));
            // Sets the background image to 30% opacity.
            com.nineoldandroids.view.ViewHelper.setAlpha(backgroundImage, 0.3F);
            this.bigBlindText = findViewById(R.id.txt_big);
            this.smallBlindText = findViewById(R.id.txt_small);
            // Label text is "Big blind: " followed by the value as returned by
            // appState.formatCompact.
            String bigBlindLabel = "Big blind: " + appState.formatCompact(bigBlind);
            this.bigBlindText.setText("" + bigBlindLabel);
            String smallBlindLabel = "Small blind: " + appState.formatCompact(smallBlind);
            this.smallBlindText.setText("" + smallBlindLabel);
            closeButton = findViewById(R.id.btnclose);
            closeButton.setOnClickListener(this);
            handList = (findViewById(R.id.recyclview));
            // The hand rankings are shown as a vertical list.
            handList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
            this.handAdapter = new Table_info.HandRankAdapter();
            this.handList.setAdapter(this.handAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loaded after the try block, so onClick can still animate even when the view setup
        // failed.
        clickAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_click);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            this.getApplicationContext();
            // Music pauses whenever the screen leaves the foreground; any error is printed and
            // ignored.
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Music resumes only when the music preference is on.
            if (PreferenceManager.isMusicOn()) {

                this.getApplicationContext();
                musicPlayer.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate: handRanks holds 1 to 10, so row p shows type p + 1, and the blind
     * defaults match the intent fallbacks.
     */
    public Table_info() {
        appState = HandEvaluator.getInstance();
        handRanks = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        smallBlind = 50;
        bigBlind = 100;
    }
}
