/*
 * Finds poker hands in lists of card strings of the form suit_rank, and also holds app-wide state:
 * ad objects, counters, screen flags, typefaces, and helpers for amounts, scaling, volume,
 * connectivity and foreground checks. Every hand test first copies the cards through sortCards,
 * either by rank or grouped by suit, then walks neighbouring pairs and counts equal ranks, +1
 * steps or shared suits. The is/has methods answer yes or no, and the find methods return the
 * matching cards. selectHand and selectHandWithKickers pick a find method by the hand's name.
 * isMatchingHand, isHandOfRank and hasAnyHand chain the tests from the strongest hand down for
 * game types 2 and 3. showAd sends the reward message to the handler of whichever screen set its
 * request flag.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Luckyspin;
import com.zenleren.poker.Magic_bonus;
import com.zenleren.poker.Win_lose;
import com.zenleren.utils.PreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class HandEvaluator {

    /**
     * Shared by every instance. loadRewardedVideo loads it and showAd shows it; showAd needs it to
     * be non-null.
     */
    public static RewardedAd rewardedAd;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static HandEvaluator instance;
    public static InterstitialAd interstitialAd;
    /**
     * There are 52 ids: four suit letters (c, f, k, l), each with ranks 1 to 13. getSuit reads the
     * text before the underscore and getRank reads the number after it. Rank 1 is the ace, and
     * convertAceValues turns it into 14 when an ace-high order is needed.
     */
    public static String[] cardIds = {"c_1", "c_2", "c_3", "c_4", "c_5", "c_6", "c_7", "c_8", "c_9", "c_10", "c_11", "c_12", "c_13", "f_1", "f_2", "f_3", "f_4", "f_5", "f_6", "f_7", "f_8", "f_9", "f_10", "f_11", "f_12", "f_13", "k_1", "k_2", "k_3", "k_4", "k_5", "k_6", "k_7", "k_8", "k_9", "k_10", "k_11", "k_12", "k_13", "l_1", "l_2", "l_3", "l_4", "l_5", "l_6", "l_7", "l_8", "l_9", "l_10", "l_11", "l_12", "l_13"};
    /**
     * The defaults match the divisors in scaleWidth and scaleHeight, so scaling returns its input
     * unchanged until these fields are changed.
     */
    public int designHeight = 1280;
    public int designWidth = 720;
    /**
     * showAd clears this after a reward. Win_lose's handler gets the reward whenever none of the
     * other three request flags is set.
     */
    public boolean winLoseVideoRequested = false;
    public int lastIndex;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    /**
     * The message code showAd sends to the chosen screen handler when the user earns a reward.
     */
    public int rewardMessage = 4;
    public int magicBonusClosedMessage = 5;
    public int winLoseClosedMessage = 6;
    public int bonusCount = 0;
    public int winCount = 0;
    public int loseCount = 0;
    public int streak = 0;
    public int bestStreak;
    /**
     * showAd checks these flags in the order rewardVideo, luckySpin, magicBonus. The first one
     * that is true picks the handler.
     */
    public boolean rewardVideoRequested = false;
    public boolean magicBonusVideoRequested = false;
    public boolean luckySpinVideoRequested = false;
    public boolean tutorialShown = false;
    public boolean showHints = true;
    public boolean autoPlay = false;
    /**
     * The 20 ids line up index for index with the 20 entries of roboFlags.
     */
    public String[] roboIds = {"robo_1", "robo_2", "robo_3", "robo_4", "robo_5", "robo_6", "robo_7", "robo_8", "robo_9", "robo_10", "robo_11", "robo_12", "robo_13", "robo_14", "robo_15", "robo_16", "robo_17", "robo_18", "robo_19", "robo_20"};
    public boolean[] roboFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * The constructor replaces this pattern-based format with the US locale number format, which
     * uses comma grouping.
     */
    public NumberFormat numberFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");

    /**
     * Orders cards by numeric rank only and ignores the suit. Collections.sort is stable, so cards
     * of equal rank keep their input order.
     */
    public class RankComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            // Comparing Integer values puts c_9 before c_10, which a plain string comparison would
            // reverse.
            return getRank((String) obj).compareTo(getRank((String) obj2));
        }
    }

    public HandEvaluator() {
        this.numberFormat = DecimalFormat.getInstance(Locale.US);
    }

    /**
     * Creates the shared instance lazily on the first call. Later calls return the same object.
     */
    public static HandEvaluator getInstance() {
        HandEvaluator handEvaluator = instance;
        if (handEvaluator == null) {
            if (handEvaluator == null) {
                instance = new HandEvaluator();
            }
        }
        return instance;
    }

    /**
     * Maps a hand name to its find method and returns that method's cards, or an empty list if
     * nothing matched. "High Card" and "Check Card" return the caller's own list object, not a
     * copy. Any other name gives a new empty list. For example, "One Pair" on [k_5, c_9, f_5]
     * returns [k_5, f_5], the lowest pair in rank order.
     */
    public ArrayList<String> selectHand(ArrayList<String> userCards, String str) {
        if (str.equals("Royal Flush")) {
            userCards = findRoyalFlush(userCards);
        } else if (str.equals("Straight Flush")) {
            userCards = findStraightFlush(userCards);
        } else if (str.equals("Four of Kind")) {
            userCards = findFourOfKind(userCards);
        } else if (str.equals("Full House")) {
            userCards = findFullHouse(userCards);
        } else if (str.equals("Flush")) {
            userCards = findFlush(userCards);
        } else if (str.equals("Straight")) {
            userCards = findStraight(userCards);
        } else if (str.equals("Three of Kind")) {
            userCards = findThreeOfKind(userCards);
        } else if (str.equals("Two Pair")) {
            userCards = findTwoPair(userCards);
        } else if (str.equals("One Pair")) {
            userCards = findOnePair(userCards);
        } else if (str.equals("High Card") || str.equals("Check Card")) {
            return userCards;
        } else {
            userCards = new ArrayList<>();
        }
        return userCards;
    }

    // Like selectHand, but fills the hand up with the highest remaining cards as kickers.
    public ArrayList<String> selectHandWithKickers(ArrayList<String> userCards, String str) {
        // Kickers are taken from the end of the rank-sorted leftover cards, which is the highest
        // ranks. An ace keeps rank 1 here, so it sorts lowest. Example: a pair of 5s with A, 2, 3,
        // 9, K left over sorts the rest as A, 2, 3, 9, K and adds K, 9, 3. Each branch needs
        // enough leftover cards; otherwise get with a negative index throws.
        ArrayList<String> finalCards;
        ArrayList<String> restCards;
        if (str.equals("Royal Flush")) {
            return findRoyalFlush(userCards);
        } else if (str.equals("Straight Flush")) {
            return findStraightFlush(userCards);
        } else if (str.equals("Four of Kind")) {
            finalCards = findFourOfKind(userCards);
            // findFourOfKind can return a partial run of cards. Kickers are added only when a real
            // quad of four cards was found.
            if (finalCards.size() == 4) {
                restCards = sortCards(excludeCards(userCards, finalCards), false);
                finalCards.add(restCards.get(restCards.size() - 1));
            }
            return finalCards;
        } else if (str.equals("Full House")) {
            return findFullHouse(userCards);
        } else if (str.equals("Flush")) {
            return findFlush(userCards);
        } else if (str.equals("Straight")) {
            return findStraight(userCards);
        } else if (str.equals("Three of Kind")) {
            finalCards = findThreeOfKind(userCards);
            if (finalCards.size() == 3) {
                restCards = sortCards(excludeCards(userCards, finalCards), false);
                finalCards.add(restCards.get(restCards.size() - 1));
                finalCards.add(restCards.get(restCards.size() - 2));
            }
            return finalCards;
        } else if (str.equals("Two Pair")) {
            finalCards = findTwoPair(userCards);
            if (finalCards.size() == 4) {
                restCards = sortCards(excludeCards(userCards, finalCards), false);
                finalCards.add(restCards.get(restCards.size() - 1));
            }
            return finalCards;
        } else if (str.equals("One Pair")) {
            finalCards = findOnePair(userCards);
            if (finalCards.size() == 2) {
                restCards = sortCards(excludeCards(userCards, finalCards), false);
                finalCards.add(restCards.get(restCards.size() - 1));
                finalCards.add(restCards.get(restCards.size() - 2));
                finalCards.add(restCards.get(restCards.size() - 3));
            }
            return finalCards;
        } else if (str.equals("High Card")) {
            return userCards;
        }
        // "Check Card" is not handled in this method, so it falls through to an empty list, unlike
        // in selectHand.
        return new ArrayList<>();
    }

    /**
     * Same result as formatAmount.
     */
    public String formatCompact(long amount) {
        return formatAmount(amount);
    }

    // Abbreviates large amounts with an M, B or T suffix.
    public String formatAmount(long amount) {
        // Small amounts are printed in full with US grouping, so 99999 becomes "99,999".
        if (amount < 100000L) {
            return numberFormat.format(amount);
        }
        try {
            double value;
            String suffix;
            if (amount >= 1000000000000L) {
                value = ((double) amount) / 1E12;
                suffix = "T";
            } else if (amount >= 1000000000L) {
                value = ((double) amount) / 1E09;
                suffix = "B";
            } else if (amount < 1000000L) {
                return numberFormat.format(amount);
            } else {
                value = ((double) amount) / 1E06;
                suffix = "M";
            }
            // If value times 10 leaves no remainder mod 10, value is whole and is printed as a
            // double. For 2,000,000, value is 2.0 and scaled is 20.0, giving "2.0M".
            double scaled = value * 10.0;
            if (scaled % 10.0 == 0.0) {
                return scaled / 10.0 + suffix;
            }
            // Other values are cut to at most two decimals, then parsed back to a Double, which
            // drops trailing zeros. 1,234,567 gives 1.234567, then "1.23", then "1.23M". 2,500,000
            // gives "2.5M".
            DecimalFormat format = new DecimalFormat("###.##");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // The '.' separator lets Double.valueOf parse the text on devices whose locale uses a
            // comma for decimals.
            symbols.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(symbols);
            return Double.valueOf(format.format(value)) + suffix;
        } catch (Exception ex) {
            ex.printStackTrace();
            // If formatting fails, the plain digits are returned with no grouping and no suffix.
            return String.valueOf(amount);
        }
    }

    /**
     * Returns a new list in which every rank-1 card becomes suit_14; the other cards are unchanged
     * and keep their order. Example: [k_1, c_13] becomes [k_14, c_13]. With no ace, or if an
     * exception is caught, the same input list object is returned.
     */
    public ArrayList<String> convertAceValues(ArrayList<String> userCards) {
        try {
            if (hasAce(userCards)) {
                ArrayList<String> wildUserCrads = new ArrayList<>();
                for (int i = 0; i < userCards.size(); i++) {
                    if (getRank(userCards.get(i)) == 1) {
                        wildUserCrads.add(getSuit(userCards.get(i)) + "_14");
                    } else {
                        wildUserCrads.add(userCards.get(i));
                    }
                }
                return wildUserCrads;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return userCards;
    }

    /**
     * Builds a new list of the cards not found in excludedCards and keeps their order. The input
     * lists are not changed. A card equal to any excluded string is dropped.
     */
    public final ArrayList<String> excludeCards(ArrayList<String> userCards, ArrayList<String> excludedCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        for (int i = 0; i < userCards.size(); i++) {
            String curCard = userCards.get(i);
            boolean toBeExcluded = false;
            for (int j = 0; j < excludedCards.size(); j++) {
                if (excludedCards.get(j).equals(curCard)) {
                    toBeExcluded = true;
                    break;
                }
            }
            if (!toBeExcluded) {
                finalCards.add(userCards.get(i));
            }
        }
        return finalCards;
    }

    /**
     * Returns the text before the first underscore, which is the suit letter for ids like "c_10".
     */
    public String getSuit(String card) {
        String[] strs = card.split("_");
        return strs[0];
    }

    /**
     * Stream 3 is AudioManager.STREAM_MUSIC, so the result is its current volume divided by its
     * maximum. If the audio service is null, 0/0 in float gives NaN.
     */
    public float getVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float volCur = 0.0f;
        float volMax = 0.0f;
        if (audioManager != null) {
            volCur = (float) audioManager.getStreamVolume(3);
            volMax = (float) audioManager.getStreamMaxVolume(3);
        }
        return volCur / volMax;
    }

    /**
     * Loads only when the ad preference is on and the interstitial exists but is not loaded yet.
     * This avoids asking again while an ad is already held.
     */
    public void loadInterstitialIfEnabled() {
        if (PreferenceManager.isAdOn()) {
            if (interstitialAd != null && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Loads the rewarded video (rewardedAd). Every exception is printed, so this method never
     * throws.
     */
    public void loadRewardedVideo() {
        try {
            if (rewardedAd != null && !rewardedAd.isLoaded()) {
                // The listener gets this evaluator and is passed as the load callback for the
                // request.
                AdLoadListener loadListener = new AdLoadListener(this);
                rewardedAd.loadAd(new AdRequest.Builder().build(), loadListener);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On API 21 and above, it scans running processes for one with importance 100
     * (IMPORTANCE_FOREGROUND) whose package list holds this app's package. On older APIs, it
     * checks the package of the top activity in the most recent task. "activity" is the
     * ActivityManager service name.
     */
    public boolean isAppInForeground(Context context) {
        boolean isInBackground = true;
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses()) {
                if (process.importance == 100) {
                    for (String runningPackageName : process.pkgList) {
                        if (runningPackageName.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else if (((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            isInBackground = false;
        }
        // Returns true when a foreground process lists this package.
        return !isInBackground;
    }

    /**
     * Scales from a 720-wide layout with integer division. With designWidth 1080, scaleWidth(100)
     * is 100 * 1080 / 720 = 150.
     */
    public int scaleWidth(int sourceWidth) {
        return (sourceWidth * this.designWidth) / 720;
    }

    /**
     * Same as scaleWidth, but for height against a 1280-high layout.
     */
    public int scaleHeight(int sourceHeight) {
        return (sourceHeight * this.designHeight) / 1280;
    }

    /**
     * Parses the number after the underscore, so "f_12" gives 12. A card with no underscore or no
     * number there throws.
     */
    public Integer getRank(String card) {
        String[] strs = card.split("_");
        return Integer.valueOf(Integer.valueOf(strs[1]).intValue());
    }

    /**
     * Shows the rewarded video over the given activity. The callback sends the reward to a screen
     * and reloads the ad once it is closed.
     */
    public void showAd(final Activity activity) {
        RewardedAdCallback showCallback = new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // The screen that showed the video set its own flag; its handler gets the reward
                // message.
                Handler target = rewardVideoRequested ? Dashboard.uiHandler
                        : luckySpinVideoRequested ? Luckyspin.handler
                        : magicBonusVideoRequested ? Magic_bonus.handler : Win_lose.handler;
                // All four flags are cleared after the target is chosen and before the message is
                // sent. A later reward then depends only on the flag the next screen sets.
                rewardVideoRequested = luckySpinVideoRequested = magicBonusVideoRequested = winLoseVideoRequested = false;
                target.sendEmptyMessage(rewardMessage);
            }

            @Override
            public void onRewardedAdClosed() {
                // Loading again when the ad closes keeps a video ready for the next showAd call.
                loadRewardedVideo();
            }
        };
        rewardedAd.show(activity, showCallback);
    }

    /**
     * True as soon as any card has rank 1 (ace) or 13 (king).
     */
    public boolean hasAceOrKing(ArrayList<String> userCards) {
        String str = "<<<<< print hight card:" + userCards;
        for (int i = 0; i < userCards.size(); i++) {
            if (getRank(userCards.get(i)).intValue() == 1 || getRank(userCards.get(i)).intValue() == 13) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only aces and ranks 10 to 13, makes aces 14, groups them by suit, and counts same-suit
     * +1 steps. The count resets on a break unless it has already reached 4. Four steps mean five
     * cards from 10 to 14 in one suit. Example: k_10, k_11, k_12, k_13, k_1 becomes k_10 through
     * k_14, giving four steps, so the result is true.
     */
    public boolean isRoyalFlush(ArrayList<String> userCards) {
        ArrayList<String> copyOfUserCrads = new ArrayList<>();
        for (int i = 0; i < userCards.size(); i++) {
            if (getRank(userCards.get(i)).intValue() == 1 || getRank(userCards.get(i)).intValue() > 9) {
                copyOfUserCrads.add(userCards.get(i));
            }
        }
        String str = "<<<<< print royal flush card :" + copyOfUserCrads;
        ArrayList<String> wildUserCrads = convertAceValues(copyOfUserCrads);
        String str2 = "<<<< change ace card value 11:" + wildUserCrads;
        ArrayList<String> wildUserCrads2 = sortCards(wildUserCrads, true);
        int i2 = 0;
        for (int i3 = 0; i3 < wildUserCrads2.size() - 1; i3++) {
            if (getSuit(wildUserCrads2.get(i3)).equals(getSuit(wildUserCrads2.get(i3 + 1))) && getRank(wildUserCrads2.get(i3)).intValue() == getRank(wildUserCrads2.get(i3 + 1)).intValue() - 1) {
                i2++;
            } else if (i2 != 4) {
                i2 = 0;
            }
        }
        if (i2 == 4 && copyOfUserCrads.size() >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Turns aces into 14, sorts by rank, and requires the whole list to be one suit in +1 steps,
     * with every card after the first ranked 10 or more. An empty or one-card list returns true
     * because the loop never runs.
     */
    public boolean isAceHighStraightFlush(ArrayList<String> userCards) {
        ArrayList<String> tempUserCrads = convertAceValues(userCards);
        ArrayList<String> wildUserCrads = sortCards(tempUserCrads, false);
        String str = "<<<< change ace card value:" + wildUserCrads;
        for (int i = 1; i < wildUserCrads.size(); i++) {
            if (getRank(wildUserCrads.get(i)).intValue() < 10) {
                return false;
            }
            if (!getSuit(wildUserCrads.get(i - 1)).equals(getSuit(wildUserCrads.get(i)))) {
                return false;
            }
            if (getRank(wildUserCrads.get(i - 1)).intValue() != getRank(wildUserCrads.get(i)).intValue() - 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires every card in the list to share one suit and rise by exactly 1. Aces stay rank 1,
     * so A-2-3-4-5 passes and 10-J-Q-K-A does not. An empty or one-card list returns true.
     */
    public boolean isStraightFlush(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        for (int i = 1; i < wildUserCrads.size(); i++) {
            if (!getSuit(wildUserCrads.get(i - 1)).equals(getSuit(wildUserCrads.get(i)))) {
                return false;
            }
            if (getRank(wildUserCrads.get(i - 1)).intValue() != getRank(wildUserCrads.get(i)).intValue() - 1) {
                return false;
            }
            if ((getRank(wildUserCrads.get(i)).intValue() - 1) - getRank(wildUserCrads.get(i - 1)).intValue() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the lowest run of equal ranks. It must hold two or three cards, and those cards are
     * then removed. After a pair, it needs a triple in the rest; after a triple, it needs exactly
     * one pair in the rest. Example: 3, 3, 8, 8, 8 gives the pair [3, 3], and the rest 8, 8, 8 has
     * two equal steps, so it returns true. Example: 5, 5, 5, 9, 9 gives a triple, and the rest has
     * one equal step, so it returns true.
     */
    public boolean isFullHouse(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        String str = "<<<<<< print user card in sort:" + wildUserCrads;
        ArrayList<String> cards = new ArrayList<>();
        int i = 0;
        while (true) {
            if (i >= wildUserCrads.size() - 1) {
                // Ranks are compared as boxed Integers with !=. Integer.valueOf returns cached
                // objects for -128 to 127, so for ranks 1 to 14 this matches comparing the values.
                break;
            } else if (getRank(wildUserCrads.get(i)) != getRank(wildUserCrads.get(i + 1))) {
                // The lowest group of equal ranks ends here; below it the search goes on.
                if (cards.size() > 0) {
                    break;
                }
                i++;
            } else {
                // Inside a run, the first card is already in the list from the step before, so
                // only the new card is added. This way a triple gives three cards, not four.
                if (!cards.contains(wildUserCrads.get(i))) {
                    cards.add(wildUserCrads.get(i));
                }
                cards.add(wildUserCrads.get(i + 1));
                i++;
            }
        }
        String str2 = "<<<<<< print user card in sort 11:" + cards;
        if (cards.size() != 2 && cards.size() != 3) {
            return false;
        }
        for (int i2 = 0; i2 < cards.size(); i2++) {
            // remove(Object) drops the first equal string, which takes out each collected card
            // once.
            wildUserCrads.remove(cards.get(i2));
        }
        String str3 = "<<<<<< print user card in sort 33:" + wildUserCrads;
        if (cards.size() == 2) {
            int groupCount = 0;
            int i3 = 0;
            while (true) {
                if (i3 >= wildUserCrads.size() - 1) {
                    break;
                } else if (getRank(wildUserCrads.get(i3)) != getRank(wildUserCrads.get(i3 + 1))) {
                    // The equal-step count resets on a rank change unless a triple (two equal
                    // steps) has already been seen.
                    if (groupCount != 2) {
                        groupCount = 0;
                    }
                } else {
                    groupCount++;
                }
                i3++;
            }
            if (groupCount == 2) {
                return true;
            }
        }
        if (cards.size() == 3) {
            int groupCount2 = 0;
            int i4 = 0;
            while (true) {
                if (i4 >= wildUserCrads.size() - 1) {
                    break;
                } else if (getRank(wildUserCrads.get(i4)) == getRank(wildUserCrads.get(i4 + 1))) {
                    groupCount2++;
                }
                i4++;
            }
            // After a triple, exactly one equal step is needed. Two steps (a second triple, or two
            // pairs) fail.
            if (groupCount2 == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isFlush(ArrayList<String> userCards) {
        // Five cards of one suit, which the suit-sorted list holds side by side.
        ArrayList<String> sortedSuitCards = sortCards(userCards, true);
        int same = 1;
        for (int i = 1; i < sortedSuitCards.size(); i++) {
            same = getSuit(sortedSuitCards.get(i - 1)).equals(getSuit(sortedSuitCards.get(i))) ? same + 1 : 1;
            if (same == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts equal-rank steps anywhere in the sorted list and returns true at two. Three of a kind
     * such as 7, 7, 7 gives two steps, so it also returns true.
     */
    public boolean isTwoPair(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        int groupCount = 0;
        for (int i = 1; i < wildUserCrads.size(); i++) {
            if (getRank(wildUserCrads.get(i - 1)) == getRank(wildUserCrads.get(i))) {
                groupCount++;
                if (groupCount == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any two cards in the rank-sorted copy share a rank.
     */
    public boolean hasPair(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        for (int i = 1; i < wildUserCrads.size(); i++) {
            if (getRank(wildUserCrads.get(i - 1)) == getRank(wildUserCrads.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts consecutive equal-rank steps and resets on a rank change. Two steps in a row mean
     * three equal ranks, so four of a kind also returns true.
     */
    public boolean isThreeOfKind(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        int groupCount = 0;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= wildUserCrads.size() - 1) {
                return false;
            }
            if (getRank(wildUserCrads.get(i2)) == getRank(wildUserCrads.get(i2 + 1))) {
                groupCount++;
                if (groupCount == 2) {
                    return true;
                }
            } else if (groupCount == 2) {
                return true;
            } else {
                groupCount = 0;
            }
            i = i2 + 1;
        }
    }

    /**
     * Requires the whole rank-sorted list to rise by exactly 1 at each step. A repeated rank
     * fails, and an ace counts only as 1. An empty list returns true.
     */
    public boolean isStraight(ArrayList<String> userCards) {
        ArrayList<String> wildUserCard = sortCards(userCards, false);
        for (int i = 1; i < wildUserCard.size(); i++) {
            if (getRank(wildUserCard.get(i - 1)).intValue() != getRank(wildUserCard.get(i)).intValue() - 1) {
                return false;
            }
            if ((getRank(wildUserCard.get(i)).intValue() - 1) - getRank(wildUserCard.get(i - 1)).intValue() > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds five cards in +1 steps anywhere in the hand. Equal ranks neither add to the run nor
     * break it. A gap clears the run unless five cards are already held. Example: 5, 6, 6, 7, 8, 9
     * collects 5, 6, 7, 8, then adds 9. With A, 10, J, Q, K, the first pass holds only 10, J, Q,
     * so the method tries again with the ace as 14.
     */
    public boolean isStraightOfFive(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        ArrayList<String> buf = new ArrayList<>();
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < wildUserCrads.size() - 1) {
                if (getRank(wildUserCrads.get(i2)).intValue() == getRank(wildUserCrads.get(i2 + 1)).intValue() - 1) {
                    if (buf.size() < 5) {
                        buf.add(wildUserCrads.get(i2));
                        // At the fourth step, the next card is added as well, because each step
                        // adds only its lower card.
                        if (buf.size() == 4) {
                            buf.add(wildUserCrads.get(i2 + 1));
                        }
                    }
                } else if (buf.size() != 5 && getRank(wildUserCrads.get(i2)).intValue() != getRank(wildUserCrads.get(i2 + 1)).intValue()) {
                    buf.clear();
                }
                i = i2 + 1;
            } else if (buf.size() < 5 || !isStraight(buf)) {
                // An ace also ends a straight high, as 14.
                return hasAce(userCards) && isStraightOfFive(convertAceValues(userCards));
            } else {
                return true;
            }
        }
    }

    /**
     * Walks the suit-grouped list to find five same-suit cards in +1 steps. A suit change or a gap
     * clears the run unless five are held. Aces count only as 1 here.
     */
    public boolean hasStraightFlushRun(ArrayList<String> userCards) {
        ArrayList<String> buf = new ArrayList<>();
        ArrayList<String> sortedSuitCards = sortCards(userCards, true);
        for (int i = 0; i < sortedSuitCards.size() - 1; i++) {
            if (!getSuit(sortedSuitCards.get(i)).equals(getSuit(sortedSuitCards.get(i + 1)))) {
                if (buf.size() != 5) {
                    buf.clear();
                }
            } else if (getRank(sortedSuitCards.get(i)).intValue() == getRank(sortedSuitCards.get(i + 1)).intValue() - 1) {
                if (buf.size() < 5) {
                    buf.add(sortedSuitCards.get(i));
                    if (buf.size() == 4) {
                        buf.add(sortedSuitCards.get(i + 1));
                    }
                }
            } else if (buf.size() != 5) {
                buf.clear();
            }
        }
        if (buf.size() >= 5 && isStraightFlush(buf) && isFlush(buf)) {
            return true;
        }
        return false;
    }

    /**
     * Three equal-rank steps in a row mean four cards of one rank. A rank change resets the count.
     */
    public boolean isFourOfKind(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        int groupCount = 0;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= wildUserCrads.size() - 1) {
                return false;
            }
            if (getRank(wildUserCrads.get(i2)) == getRank(wildUserCrads.get(i2 + 1))) {
                groupCount++;
                if (groupCount == 3) {
                    return true;
                }
            } else if (groupCount == 3) {
                return true;
            } else {
                groupCount = 0;
            }
            i = i2 + 1;
        }
    }

    /**
     * Returns the five same-suit cards from 10 through ace, with the ace under its own name, or an
     * empty list. The five cards must form a run of +1 steps, and a break clears the buffer unless
     * five are already held.
     */
    public ArrayList<String> findRoyalFlush(ArrayList<String> userCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> tenPlusCards = new ArrayList<>();
        for (int i = 0; i < userCards.size(); i++) {
            if (getRank(userCards.get(i)).intValue() == 1 || getRank(userCards.get(i)).intValue() > 9) {
                tenPlusCards.add(userCards.get(i));
            }
        }
        if (tenPlusCards.size() >= 5) {
            // At least five ace-or-ten-plus cards are required. Aces become 14 before the suit
            // sort, which keeps each suit's cards together in rank order.
            ArrayList<String> wildUserCrads = convertAceValues(tenPlusCards);
            ArrayList<String> wildUserCrads2 = sortCards(wildUserCrads, true);
            int i2 = 0;
            while (i2 < wildUserCrads2.size() - 1) {
                if (getSuit(wildUserCrads2.get(i2)).equals(getSuit(wildUserCrads2.get(i2 + 1))) && getRank(wildUserCrads2.get(i2)).intValue() == getRank(wildUserCrads2.get(i2 + 1)).intValue() - 1) {
                    if (finalCards.size() < 5) {
                        finalCards.add(wildUserCrads2.get(i2));
                        if (finalCards.size() == 4) {
                            finalCards.add(wildUserCrads2.get(i2 + 1));
                        }
                    }
                } else if (finalCards.size() != 5) {
                    finalCards.clear();
                }
                i2++;
            }
        }
        // The ace goes back to its own name, so that it matches its card.
        for (int i = 0; i < finalCards.size(); i++) {
            finalCards.set(i, finalCards.get(i).replace("_14", "_1"));
        }
        return finalCards;
    }

    /**
     * Looks for a run in suit order c, l, f, k, with ranks ascending inside each suit, so the
     * first run found is kept. The run is returned only if it is still five cards of one suit in
     * +1 steps; otherwise a new empty list is returned.
     */
    public ArrayList<String> findStraightFlush(ArrayList<String> userCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> sortedSuitCards = sortCards(userCards, true);
        for (int i = 0; i < sortedSuitCards.size() - 1; i++) {
            if (!getSuit(sortedSuitCards.get(i)).equals(getSuit(sortedSuitCards.get(i + 1)))) {
                if (finalCards.size() != 5) {
                    finalCards.clear();
                }
            } else if (getRank(sortedSuitCards.get(i)).intValue() == getRank(sortedSuitCards.get(i + 1)).intValue() - 1) {
                if (finalCards.size() < 5) {
                    finalCards.add(sortedSuitCards.get(i));
                    if (finalCards.size() == 4) {
                        finalCards.add(sortedSuitCards.get(i + 1));
                    }
                }
            } else if (finalCards.size() != 5) {
                finalCards.clear();
            }
        }
        String str = "<<<<< straight result" + finalCards;
        if (finalCards.size() >= 5 && isStraightFlush(finalCards) && isFlush(finalCards)) {
            return finalCards;
        }
        return new ArrayList<>();
    }

    /**
     * Adds one card for each equal-rank step and adds the partner on the third step, making four.
     * A rank change ends the search once four are held; otherwise it clears, except when the whole
     * hand has exactly three cards. The result can be a partial run: 4, 9, 9 returns [9]. This is
     * why selectHandWithKickers checks for size 4.
     */
    public ArrayList<String> findFourOfKind(ArrayList<String> userCards) {
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        String str = "<<<<< four of kind sort:" + wildUserCrads;
        ArrayList<String> finalCards = new ArrayList<>();
        int i = 0;
        while (true) {
            if (i >= wildUserCrads.size() - 1) {
                break;
            } else if (getRank(wildUserCrads.get(i)) == getRank(wildUserCrads.get(i + 1))) {
                finalCards.add(wildUserCrads.get(i));
                if (finalCards.size() == 3) {
                    finalCards.add(wildUserCrads.get(i + 1));
                }
            } else if (finalCards.size() == 4) {
                break;
            } else if (wildUserCrads.size() != 3) {
                finalCards.clear();
            }
            i++;
        }
        String str2 = "<<<<< four of kind card:" + finalCards;
        return finalCards;
    }

    /**
     * Uses the same steps as isFullHouse but returns the cards: the lowest pair or triple,
     * followed by the matching triple or single pair from the rest. Example: 5, 5, 5, 9, 9 gives
     * [5, 5, 5, 9, 9]. If the second group is missing, only the first group is returned, such as a
     * lone pair. With no first group of two or three, the result is empty.
     */
    public ArrayList<String> findFullHouse(ArrayList<String> userCards) {
        ArrayList<String> ar = sortCards(userCards, false);
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> buf = new ArrayList<>();
        for (int i = 0; i < ar.size() - 1; i++) {
            if (getRank(ar.get(i)) == getRank(ar.get(i + 1))) {
                if (!buf.contains(ar.get(i))) {
                    buf.add(ar.get(i));
                }
                buf.add(ar.get(i + 1));
            } else if (buf.size() == 2 || buf.size() == 3) {
                break;
            }
        }
        if (buf.size() == 2 || buf.size() == 3) {
            finalCards.addAll(buf);
            for (int i2 = 0; i2 < buf.size(); i2++) {
                ar.remove(buf.get(i2));
            }
            if (buf.size() == 2) {
                ArrayList<String> pair = new ArrayList<>();
                int groupCount = 0;
                int i3 = 0;
                while (true) {
                    if (i3 >= ar.size() - 1) {
                        break;
                    } else if (getRank(ar.get(i3)) != getRank(ar.get(i3 + 1))) {
                        if (groupCount == 2) {
                            break;
                        }
                    } else {
                        groupCount++;
                        // The lower card of each equal step is added, and on the second step its
                        // partner too, so a triple gives three cards.
                        pair.add(ar.get(i3));
                        if (groupCount == 2) {
                            pair.add(ar.get(i3 + 1));
                        }
                    }
                    i3++;
                }
                if (groupCount == 2) {
                    finalCards.addAll(pair);
                }
            } else if (buf.size() == 3) {
                ArrayList<String> pair2 = new ArrayList<>();
                int groupCount2 = 0;
                for (int i4 = 0; i4 < ar.size() - 1; i4++) {
                    if (getRank(ar.get(i4)) == getRank(ar.get(i4 + 1))) {
                        groupCount2++;
                        pair2.add(ar.get(i4));
                        pair2.add(ar.get(i4 + 1));
                    }
                }
                // The rest must hold exactly one equal-rank step, as in isFullHouse. Otherwise
                // pair2 is dropped.
                if (groupCount2 == 1) {
                    finalCards.addAll(pair2);
                }
            }
        } else {
            finalCards.clear();
        }
        String str = "<<<<<< print fullhouse card:" + finalCards;
        return finalCards;
    }

    /**
     * Suit groups are ascending by rank, so a suit with more than five cards gives its five
     * lowest. A same-suit group at the end of the list is not cleared, so c_2, k_3, k_5 returns
     * [k_3]. Only a result of five cards means a flush.
     */
    public ArrayList<String> findFlush(ArrayList<String> userCards) {
        ArrayList<String> resultCards = new ArrayList<>();
        ArrayList<String> sortedSuitCards = sortCards(userCards, true);
        for (int i = 0; i < sortedSuitCards.size() - 1; i++) {
            if (!getSuit(sortedSuitCards.get(i)).equals(getSuit(sortedSuitCards.get(i + 1)))) {
                if (resultCards.size() != 5) {
                    resultCards.clear();
                }
            } else {
                // The suit-sorted list is walked, and a suit change clears the buffer unless
                // exactly five cards are held. The first five of one suit are kept.
                if (resultCards.size() < 5) {
                    resultCards.add(sortedSuitCards.get(i));
                    if (resultCards.size() == 4) {
                        resultCards.add(sortedSuitCards.get(i + 1));
                    }
                }
            }
        }
        return resultCards;
    }

    /**
     * Unlike isStraightOfFive, a repeated rank fails the +1 test and clears the run. It also has
     * no retry with ace as 14. Example: 5, 6, 6, 7, 8, 9 returns an empty list. The run is
     * returned only if it has five cards in +1 steps.
     */
    public ArrayList<String> findStraight(ArrayList<String> userCards) {
        ArrayList<String> buf = new ArrayList<>();
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        for (int i = 0; i < wildUserCrads.size() - 1; i++) {
            if (getRank(wildUserCrads.get(i)).intValue() == getRank(wildUserCrads.get(i + 1)).intValue() - 1) {
                if (buf.size() < 5) {
                    buf.add(wildUserCrads.get(i));
                    if (buf.size() == 4) {
                        buf.add(wildUserCrads.get(i + 1));
                    }
                }
            } else if (buf.size() != 5) {
                buf.clear();
            }
        }
        ArrayList<String> finalCards = new ArrayList<>();
        if (buf.size() >= 5 && isStraight(buf)) {
            finalCards.addAll(buf);
        }
        return finalCards;
    }

    /**
     * Adds a card for each equal-rank step and adds the partner on the second step, making a
     * triple. A rank change clears the cards unless three are held. Example: 4, 4, 4, 9 gives [4,
     * 4, 4]. A pair at the very end stays as one card, so 2, 7, 7 gives [7].
     */
    public ArrayList<String> findThreeOfKind(ArrayList<String> userCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> wildUserCrads = sortCards(userCards, false);
        for (int i = 0; i < wildUserCrads.size() - 1; i++) {
            if (getRank(wildUserCrads.get(i)) == getRank(wildUserCrads.get(i + 1))) {
                finalCards.add(wildUserCrads.get(i));
                if (finalCards.size() == 2) {
                    finalCards.add(wildUserCrads.get(i + 1));
                }
            } else if (finalCards.size() != 3) {
                finalCards.clear();
            }
        }
        return finalCards;
    }

    /**
     * Adds both cards of each equal-rank step and returns once four are held. The list is
     * rank-sorted with aces low, so these are the two lowest pairs.
     */
    public ArrayList<String> findTwoPair(ArrayList<String> userCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> wildUserCard = sortCards(userCards, false);
        for (int i = 1; i < wildUserCard.size(); i++) {
            if (getRank(wildUserCard.get(i - 1)) == getRank(wildUserCard.get(i))) {
                finalCards.add(wildUserCard.get(i - 1));
                finalCards.add(wildUserCard.get(i));
                if (finalCards.size() == 4) {
                    String str = "<<<<< two pair card return:" + finalCards;
                    return finalCards;
                }
            }
        }
        String str2 = "<<<<< two pair card return:" + finalCards;
        return finalCards;
    }

    /**
     * Returns the two cards of the lowest pair, with aces as rank 1, or an empty list.
     */
    public ArrayList<String> findOnePair(ArrayList<String> userCards) {
        ArrayList<String> finalCards = new ArrayList<>();
        ArrayList<String> wildUserCard = sortCards(userCards, false);
        for (int i = 1; i < wildUserCard.size(); i++) {
            if (getRank(wildUserCard.get(i - 1)) == getRank(wildUserCard.get(i))) {
                finalCards.add(wildUserCard.get(i - 1));
                finalCards.add(wildUserCard.get(i));
                return finalCards;
            }
        }
        return finalCards;
    }

    /**
     * True as soon as any card has rank 1.
     */
    public boolean hasAce(ArrayList<String> ar) {
        for (int i = 0; i < ar.size(); i++) {
            if (getRank(ar.get(i)).intValue() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Game type 2 uses whole-list tests; game type 3 searches the hand for five-card runs and
     * groups. Any other game type returns false. Both types cover flush and better only.
     */
    public boolean isMatchingHand(ArrayList<String> ar, int gameType) {
        if (gameType == 2) {
            if (isAceHighStraightFlush(ar)) {
                return true;
            }
            if (isStraightFlush(ar)) {
                return true;
            }
            if (isFourOfKind(ar)) {
                return true;
            }
            if (isFullHouse(ar)) {
                return true;
            }
            return isFlush(ar);
        } else if (gameType != 3) {
            return false;
        } else {
            if (isRoyalFlush(ar)) {
                return true;
            }
            if (hasStraightFlushRun(ar)) {
                return true;
            }
            if (isFourOfKind(ar)) {
                return true;
            }
            if (isFullHouse(ar)) {
                return true;
            }
            // Counts same-suit steps in the suit-grouped list and keeps the count once it reaches
            // 4, which means five cards of one suit. Example: c_2, c_5, c_7, c_9, c_12, k_3 gives
            // four c steps, so the result is true.
            ArrayList<String> sortedSuitCards = sortCards(ar, true);
            int groupCount = 0;
            for (int i = 0; i < sortedSuitCards.size() - 1; i++) {
                if (!getSuit(sortedSuitCards.get(i)).equals(getSuit(sortedSuitCards.get(i + 1)))) {
                    if (groupCount == 4) {
                        break;
                    }
                    groupCount = 0;
                } else {
                    groupCount++;
                }
            }
            if (groupCount == 4) {
                return true;
            }
            return false;
        }
    }

    /**
     * This is like isMatchingHand but also accepts straights and the isThreeOfKind test. For game type
     * 3 it uses the five-card straight search.
     */
    public boolean isHandOfRank(ArrayList<String> userCath, int gameType) {
        // For type 2, isStraight needs every card in the list to be consecutive, not just five of
        // them.
        if (gameType == 2) {
            if (isAceHighStraightFlush(userCath)) {
                return true;
            }
            if (isStraightFlush(userCath)) {
                return true;
            }
            if (isFourOfKind(userCath)) {
                return true;
            }
            if (isFullHouse(userCath)) {
                return true;
            }
            if (isFlush(userCath)) {
                return true;
            }
            if (isStraight(userCath)) {
                return true;
            }
            if (isThreeOfKind(userCath)) {
                return true;
            }
            return false;
        } else if (gameType != 3) {
            return false;
        } else {
            if (isRoyalFlush(userCath)) {
                return true;
            }
            if (hasStraightFlushRun(userCath)) {
                return true;
            }
            if (isFourOfKind(userCath)) {
                return true;
            }
            if (isFullHouse(userCath)) {
                return true;
            }
            if (isFlush(userCath)) {
                return true;
            }
            if (isStraightOfFive(userCath)) {
                return true;
            }
            return isThreeOfKind(userCath);
        }
    }

    /**
     * Goes further down the ranking than isHandOfRank, to two pair and one pair. For type 2 only,
     * any ace also counts as a hand.
     */
    public boolean hasAnyHand(ArrayList<String> ar, int gameType) {
        if (gameType == 2) {
            if (isAceHighStraightFlush(ar)) {
                return true;
            }
            if (isStraightFlush(ar)) {
                return true;
            }
            if (isFourOfKind(ar)) {
                return true;
            }
            if (isFullHouse(ar)) {
                return true;
            }
            if (isFlush(ar)) {
                return true;
            }
            if (isStraight(ar)) {
                return true;
            }
            if (isThreeOfKind(ar)) {
                return true;
            }
            if (isTwoPair(ar)) {
                return true;
            }
            if (hasPair(ar)) {
                return true;
            }
            return hasAce(ar);
        } else if (gameType != 3) {
            return false;
        } else {
            if (isRoyalFlush(ar)) {
                return true;
            }
            if (hasStraightFlushRun(ar)) {
                return true;
            }
            if (isFourOfKind(ar)) {
                return true;
            }
            if (isFullHouse(ar)) {
                return true;
            }
            if (isFlush(ar)) {
                return true;
            }
            if (isStraightOfFive(ar)) {
                return true;
            }
            if (isThreeOfKind(ar)) {
                return true;
            }
            if (isTwoPair(ar)) {
                return true;
            }
            return hasPair(ar);
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. With suitSort false, the cards are sorted
     * by numeric rank. With suitSort true, the cards are grouped by suit in the order c, l, f, k,
     * with ranks ascending inside each group. A card whose id has none of these four letters is
     * left out of the suit-sorted result.
     */
    public ArrayList<String> sortCards(ArrayList<String> userCards, boolean suitSort) {
        ArrayList<String> copyCards = (ArrayList) userCards.clone();
        if (!suitSort) {
            Collections.sort(copyCards, new RankComparator());
            return copyCards;
        }
        ArrayList<String> finalcards = new ArrayList<>();
        Collections.sort(copyCards);
        ArrayList<Integer> cards_c = new ArrayList<>();
        ArrayList<Integer> cards_l = new ArrayList<>();
        ArrayList<Integer> cards_f = new ArrayList<>();
        ArrayList<Integer> cards_k = new ArrayList<>();
        for (int i = 0; i < copyCards.size(); i++) {
            // Only the suit part holds letters, because the rank part is digits, so contains picks
            // the suit.
            if (copyCards.get(i).contains("c")) {
                cards_c.add(getRank(copyCards.get(i)));
            } else if (copyCards.get(i).contains("l")) {
                cards_l.add(getRank(copyCards.get(i)));
            } else if (copyCards.get(i).contains("f")) {
                cards_f.add(getRank(copyCards.get(i)));
            } else if (copyCards.get(i).contains("k")) {
                cards_k.add(getRank(copyCards.get(i)));
            }
        }
        // Ranks are sorted as Integers, so within a suit 2 comes before 10. A rank of 14 is
        // written back as "_14".
        Collections.sort(cards_c);
        Collections.sort(cards_l);
        Collections.sort(cards_f);
        Collections.sort(cards_k);
        for (int i2 = 0; i2 < cards_c.size(); i2++) {
            finalcards.add("c_" + cards_c.get(i2));
        }
        for (int i3 = 0; i3 < cards_l.size(); i3++) {
            finalcards.add("l_" + cards_l.get(i3));
        }
        for (int i4 = 0; i4 < cards_f.size(); i4++) {
            finalcards.add("f_" + cards_f.get(i4));
        }
        for (int i5 = 0; i5 < cards_k.size(); i5++) {
            finalcards.add("k_" + cards_k.get(i5));
        }
        cards_c.clear();
        cards_f.clear();
        cards_l.clear();
        cards_k.clear();
        return finalcards;
    }

    /**
     * "connectivity" is the ConnectivityManager service. It returns false when there is no active
     * network or the active one is not connected.
     */
    public boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService("connectivity");
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }
}
