package com.zenleren.poker;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.PlayingMessageHandler;
import app.model.BonusEntry;
import app.model.Player;
import app.util.StringHelper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table screen for seven seats. The user sits at seat 0, and bots loaded from data/robot.json fill
 * seats 1 to 6.
 */
public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler uiHandler;
    public BaseActivity activity;
    public HandEvaluator eval = HandEvaluator.getInstance();
    public AnimationDrawable aniClick;
    public Animation theDealer, button, sAnim_chip;
    public TranslateAnimation anim;
    public Group grpExit;
    public ArrayList<String> deck = new ArrayList<>();
    public ArrayList<String> tableCards = new ArrayList<>();
    public ArrayList<Player> playerList = new ArrayList<>();

    public AppCompatTextView txttime;

    public AppCompatTextView winnerStarus, btn_fold;
    public AppCompatTextView txtmusic, txtsound;

    /**
     * Seat arrays hold seven entries. Index 0 is the user, matching playername[0] and image[0],
     * which are set from the user's profile.
     */
    public AppCompatTextView[] totalChip = new AppCompatTextView[7];
    public AppCompatTextView[] messaages = new AppCompatTextView[7];
    public AppCompatTextView[] delar = new AppCompatTextView[7];
    public AppCompatTextView[] chip = new AppCompatTextView[7];
    public AppCompatTextView[] bettingChip = new AppCompatTextView[7];
    public CircularImageView[] image = new CircularImageView[7];
    public AppCompatTextView[] playername = new AppCompatTextView[7];
    public AppCompatImageView[] communityCards = new AppCompatImageView[5];
    public AppCompatImageView[] blindFrame = new AppCompatImageView[7];
    public AppCompatImageView[] winner = new AppCompatImageView[7];

    public String[] players = new String[7];

    /**
     * Two card views for each of the seats 1 to 7.
     */
    public AppCompatImageView s_card_1_0, s_card_1_1, s_card_2_0, s_card_2_1, s_card_3_0, s_card_3_1,
            s_card_4_0, s_card_4_1, s_card_5_0, s_card_5_1, s_card_6_0, s_card_6_1, s_card_7_0, s_card_7_1;
    public AppCompatImageView cardDeal, btn_method, btnbackground, btnExit;
    public AppCompatImageView btn_sound, soundBackground, btn_music, musicBackground;
    public AppCompatTextView txtbackground, betAmountTxt, btnQuit;

    public int currentPlayer = 0;
    public int smallBlind = 50, bigBlind = 100;
    public long currentBet = 0L;
    public int turnIndex = 0;
    public int myChip = 0;
    public int firstPlayerI = -1;

    public AppCompatTextView btn_call, btn_check, btn_raise;

    public AnimationSet aniSet = null;
    public ConstraintLayout rl_magic;
    public MusicPlayer musicPlayer;

    // ==================== Game State Variables ====================
    public AppCompatTextView boardLabelFour;
    public int count = 0;
    public int handCounter = 0;
    public AppCompatImageView[] coins = new AppCompatImageView[7];
    public ArrayList<Long> arrcoins = new ArrayList<>();
    public AppCompatImageView[] winner5 = new AppCompatImageView[7];
    public long playerChip = 0L;
    public int[] timeterray = {2, 4, 6, 8};
    public int timerPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);

        // Receive values from the launching intent
        smallBlind = getIntent().getIntExtra("Small Blind", 50);
        bigBlind = getIntent().getIntExtra("Big Blind", 100);
        currentBet = getIntent().getLongExtra("User chip", 100L);
        playerChip = PreferenceManager.getChips();
        musicPlayer = new MusicPlayer(getApplicationContext());
        // Builds six bot stacks from the user's stack: index 0 keeps it and index i adds stack / i
        // with integer division, so a stack of 100 gives 100, 200, 150, 133, 125 and 120.
        long tempVal = currentBet;
        for (int i = 0; i < 6; i++) {
            if (i == 0)
                arrcoins.add(tempVal);
            else
                arrcoins.add(tempVal + (tempVal / i));
        }
        Collections.shuffle(arrcoins);
        Collections.shuffle(arrcoins);
        // Appended after the shuffles, so index 6 always holds the user's own starting stack,
        // while indexes 0 to 5 are the bot stacks in random order.
        arrcoins.add(tempVal);

        Arrays.toString(new ArrayList[]{arrcoins});
        activity = this;

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrow_animation);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hyperspace);
        theDealer = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_infinite);
        button = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        sAnim_chip = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.profile_progress_ring_scale);
        sAnim_chip.setRepeatCount(1);
        sAnim_chip.setRepeatCount(Animation.INFINITE);

        txttime = findViewById(R.id.timer_txt);

        rl_magic = findViewById(R.id.magic_btn);
        rl_magic.setOnClickListener(this);

        for (int i = 0; i < coins.length; i++) {
            // View ids are 1-based, so seat i uses the name built from i + 1.
            coins[i] = (AppCompatImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).append("_bk").toString(), "id");
        }
        for (int i = 0; i < winner5.length; i++) {
            // Here, and for card_ below, the index goes in unshifted, while most other seat
            // lookups append i + 1.
            winner5[i] = (AppCompatImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.concatInt("win_ring_", i), "id");
            winner5[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < winner.length; i++) {
            winner[i] = (AppCompatImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("win_").append(i + 1).toString(), "id");
            winner[i].setVisibility(View.GONE);
        }
        btn_method = (AppCompatImageView) findViewById(R.id.tableinfo);
        btn_method.setOnClickListener(this);

        cardDeal = (AppCompatImageView) findViewById(R.id.cardDeal);
        cardDeal.setVisibility(View.INVISIBLE);

        winnerStarus = (AppCompatTextView) findViewById(R.id.winnerStarus);
        winnerStarus.setVisibility(View.GONE);

        txtbackground = (AppCompatTextView) findViewById(R.id.middl_chip);
        txtbackground.setText("");

        //--------Table Buttons------//
        boardLabelFour = (AppCompatTextView) findViewById(R.id.btn_chek);
        boardLabelFour.setOnClickListener(this);
        boardLabelFour.setVisibility(View.GONE);

        btnQuit = (AppCompatTextView) findViewById(R.id.quite);
        btnQuit.setOnClickListener(this);

        btn_call = (AppCompatTextView)findViewById(R.id.btn_call);
        btn_call.setOnClickListener(this);
        btn_call.setVisibility(View.GONE);

        btn_fold = (AppCompatTextView)findViewById(R.id.btn_fold);
        btn_fold.setOnClickListener(this);
        btn_fold.setVisibility(View.GONE);

        btn_raise = (AppCompatTextView)findViewById(R.id.btn_raise);
        btn_raise.setOnClickListener(this);
        btn_raise.setVisibility(View.GONE);

        grpExit = (Group) findViewById(R.id.exitgrp);
        grpExit.setVisibility(View.GONE);

        //---------Overlay--------//
        betAmountTxt = (AppCompatTextView)findViewById(R.id.howtoplay);
        betAmountTxt.setOnClickListener(this);

        btnbackground = (AppCompatImageView)findViewById(R.id.btnback);
        btnbackground.setOnClickListener(this);

        btnExit = (AppCompatImageView)findViewById(R.id.btnexit);
        btnExit.setOnClickListener(this);

        btn_sound = (AppCompatImageView)findViewById(R.id.btn_sound);

        soundBackground = (AppCompatImageView)findViewById(R.id.sound_bk);
        soundBackground.setOnClickListener(this);

        txtmusic = (AppCompatTextView)findViewById(R.id.txtmusic);
        musicBackground = (AppCompatImageView)findViewById(R.id.music_bk);
        musicBackground.setOnClickListener(this);
        btn_music = (AppCompatImageView)findViewById(R.id.btn_music);

        txtsound = (AppCompatTextView)findViewById(R.id.txtsound);

        btn_check = (AppCompatTextView)findViewById(R.id.btn_check);
        btn_check.setVisibility(View.GONE);
        btn_check.setOnClickListener(this);

        //--------------Profile------------/
        for (int i = 0; i < image.length; i++) {
            image[i] = (CircularImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("pp_user_").append(i + 1).toString(), "id");
        }
        for (int i = 0; i < playername.length; i++) {
            playername[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("name").append(i + 1).toString(), "id");
        }

        //-----Community Cards------//
        for (int i = 0; i < communityCards.length; i++) {
            communityCards[i] = (AppCompatImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.concatInt("card_", i), "id");
            communityCards[i].setVisibility(View.INVISIBLE);
        }

        //-----------Turn Animation---------//
        for (int i = 0; i < blindFrame.length; i++) {
            blindFrame[i] = (AppCompatImageView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("turn_anim_u").append(i + 1).toString(), "id");
            blindFrame[i].setVisibility(View.INVISIBLE);
        }

        //-----------Total Chip---------//
        for (int i = 0; i < totalChip.length; i++)
        {
            totalChip[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("call_chip_").append(i + 1).toString(), "id");
            totalChip[i].setVisibility(View.INVISIBLE);
        }

        //-----------Messages---------//
        for (int i = 0; i < messaages.length; i++)
        {
            messaages[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("message_").append(i + 1).toString(), "id");
            messaages[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < delar.length; i++)
        {
            delar[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("delar_").append(i + 1).toString(), "id");
            delar[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < chip.length; i++)
        {
            chip[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).toString(), "id");
        }
        for (int i = 0; i < bettingChip.length; i++)
        {
            // Resolves the same "chip" ids as the loop above, so chip and bettingChip point at the
            // same views, and text set through either shows on both.
            bettingChip[i] = (AppCompatTextView) StringHelper.findIdentifiedView(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).toString(), "id");

        }

        //-----Table Card-----//
        s_card_1_0 = (AppCompatImageView) findViewById(R.id.s_card_1_0);
        s_card_1_1 = (AppCompatImageView) findViewById(R.id.s_card_1_1);
        s_card_2_0 = (AppCompatImageView) findViewById(R.id.s_card_2_0);
        s_card_2_1 = (AppCompatImageView) findViewById(R.id.s_card_2_1);
        s_card_3_0 = (AppCompatImageView) findViewById(R.id.s_card_3_0);
        s_card_3_1 = (AppCompatImageView) findViewById(R.id.s_card_3_1);
        s_card_4_0 = (AppCompatImageView) findViewById(R.id.s_card_4_0);
        s_card_4_1 = (AppCompatImageView) findViewById(R.id.s_card_4_1);
        s_card_5_0 = (AppCompatImageView) findViewById(R.id.s_card_5_0);
        s_card_5_1 = (AppCompatImageView) findViewById(R.id.s_card_5_1);
        s_card_6_0 = (AppCompatImageView) findViewById(R.id.s_card_6_0);
        s_card_6_1 = (AppCompatImageView) findViewById(R.id.s_card_6_1);
        s_card_7_0 = (AppCompatImageView) findViewById(R.id.s_card_7_0);
        s_card_7_1 = (AppCompatImageView) findViewById(R.id.s_card_7_1);
        s_card_1_0.setVisibility(View.INVISIBLE);
        s_card_1_1.setVisibility(View.INVISIBLE);
        s_card_2_0.setVisibility(View.INVISIBLE);
        s_card_2_1.setVisibility(View.INVISIBLE);
        s_card_3_0.setVisibility(View.INVISIBLE);
        s_card_3_1.setVisibility(View.INVISIBLE);
        s_card_4_0.setVisibility(View.INVISIBLE);
        s_card_4_1.setVisibility(View.INVISIBLE);
        s_card_5_0.setVisibility(View.INVISIBLE);
        s_card_5_1.setVisibility(View.INVISIBLE);
        s_card_6_0.setVisibility(View.INVISIBLE);
        s_card_6_1.setVisibility(View.INVISIBLE);
        s_card_7_0.setVisibility(View.INVISIBLE);
        s_card_7_1.setVisibility(View.INVISIBLE);

        // ==================== Create bot players ====================
        try {
            String jsonstr;
            try {
                InputStream is = getAssets().open("data/robot.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonstr = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                jsonstr = null;
            }
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONArray jsonArray = jsonObject.getJSONArray("list");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Leaves out the bot whose picture matches the user's chosen avatar, so no bot
                // seat repeats the user's picture.
                if (!jsonArray.getJSONObject(i).getString("profilepic").equals(eval.roboIds[PreferenceManager.getRoboIndex()])) {
                    Player player = new Player();

                    // Set model attributes from the JSON entry
                    jsonArray.getJSONObject(i).getInt("id");
                    player.name = jsonArray.getJSONObject(i).getString("name");
                    player.profilePic = jsonArray.getJSONObject(i).getString("profilepic");
                    jsonArray.getJSONObject(i).getString("type");
                    jsonArray.getJSONObject(i).getInt("chip");
                    playerList.add(player);
                }
            }

            // Show the user's own name and picture
            playername[0].setText("" + PreferenceManager.getUserName());
            image[0].setImageResource(getCardResId(eval.roboIds[PreferenceManager.getRoboIndex()]));

            // Shuffle Bots
            Collections.shuffle(playerList);
            Collections.shuffle(playerList);

            // show profile pic and name
            for (int i = 1; i < image.length; i++) {
                // Starts at 1 and reads playerList by seat, so the filtered bot list needs at
                // least seven entries. Fewer throws IndexOutOfBoundsException, which the
                // JSONException handler below does not catch. Entry 0 of the shuffled list is
                // never shown.
                image[i].setImageResource(getCardResId(playerList.get(i).profilePic));
                playername[i].setText("" + playerList.get(i).name);
            }

            // show each bot's chips
            bettingChip[1].setText("" + eval.formatCompact(arrcoins.get(0)));
            bettingChip[2].setText("" + eval.formatCompact(arrcoins.get(1)));
            bettingChip[3].setText("" + eval.formatCompact(arrcoins.get(2)));
            bettingChip[4].setText("" + eval.formatCompact(arrcoins.get(3)));
            bettingChip[5].setText("" + eval.formatCompact(arrcoins.get(4)));
            bettingChip[6].setText("" + eval.formatCompact(arrcoins.get(5)));

            // Set player's own chips
            bettingChip[0].setText("" + eval.formatCompact(currentBet));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ================================================================================

        // ==================== Load and shuffle deck ====================
        for (int i = 0; i < HandEvaluator.cardIds.length; i++) {
            deck.add(HandEvaluator.cardIds[i]);
        }
        Collections.shuffle(deck);
        Collections.shuffle(deck);

        for (int i = 0; i < players.length; i++) {
            // Seat slots start as empty strings rather than null.
            players[i] = "";
        }

        setBetLevel(currentPlayer);
        updateMusicButton();
        updateSoundButton();

        ArrayList<String> list = new ArrayList<>();
        list.add("c_10");
        list.add("c_11");
        list.add("c_12");
        list.add("c_13");
        list.add("c_1");
        list.add("f_13");
        list.add("l_13");

        // Handler for messages posted to this screen
        uiHandler = new Handler(new PlayingMessageHandler(this));

        // Start first round
        setStage(1);
        startCountdown(timeterray[timerPosition]);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Shared flag, cleared here and set again in onResume, tracking whether this screen is in
        // the foreground.
        PreferenceManager.isActivityVisible = false;
        try {
            // Any exception from pausing is logged, so onPause still completes.
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.isActivityVisible = true;
        // Music restarts only when the preference allows it, while onPause pauses it
        // unconditionally.
        if (PreferenceManager.isMusicOn()) {
            musicPlayer.play();
        }
    }

    // Scales the bet level by a random factor and falls back to the base level
    // when the seat's chips cannot cover the scaled bet.
    public final int limitBetToChips(int actBetlivel, int status) {
        int betTable = 0;
        long chips = 0L;

        // Draw 0 keeps the level, 1 or 2 doubles it, and any higher draw multiplies by the draw
        // itself. With level 100 and a draw of 4, the scaled bet is 400.
        int betStatus = StringHelper.randomInt(5);

        switch (betStatus) {
            case 0:
                betTable = actBetlivel;
                break;
            case 1:
            case 2:
                betTable = (actBetlivel * 2);
                break;
            default:
                betTable = (actBetlivel * betStatus);
                break;
        }

        // status is the seat: 0 reads the user's currentBet and 1 to 6 read arrcoins.get(status -
        // 1), the stacks shown in those seats. Any other status leaves chips at 0, so only a
        // scaled bet of 0 or less passes.
        switch (status) {
            case 0:
                chips = currentBet;
                break;
            case 1:
                chips = arrcoins.get(0);
                break;
            case 2:
                chips = arrcoins.get(1);
                break;
            case 3:
                chips = arrcoins.get(2);
                break;
            case 4:
                chips = arrcoins.get(3);
                break;
            case 5:
                chips = arrcoins.get(4);
                break;
            case 6:
                chips = arrcoins.get(5);
                break;
        }

        // A seat holding 300 against a scaled bet of 400 gets the base level of 100 back. The base
        // level itself is never checked against the chips.
        if (betTable <= chips) {
            return betTable;
        } else {
            return actBetlivel;
        }
    }

    // Collects the slots of all entries that share the first entry's label.
    public final ArrayList<Integer> getWinnerIds1(ArrayList<BonusEntry> param) {
        ArrayList<Integer> positions = new ArrayList<>();
        // Throws on an empty list. The first entry sets the reference label and is always part of
        // the result.
        String getOutput = param.get(0).label;
        for (int i = 0; i < param.size(); i++) {
            // Labels are compared with equals, so a null label on the first entry throws
            // NullPointerException, while null labels on later entries are simply skipped.
            if (getOutput.equals(param.get(i).label))
                positions.add(param.get(i).slot);
        }
        return positions;
    }
}
