package app.core.game;

import app.core.HandEvaluator;

import java.util.ArrayList;

/**
 * Card helpers of video poker (Deuces Wild) and the listener that Video_poker.evaluateHand reports
 * the hand to. Ranks, suits and the rank order come from HandEvaluator.
 */
public class HandChecker extends HandEvaluator {
    public ResultListener listener;

    /**
     * One callback per paying hand, from the highest payout down, and tryAgain for none.
     */
    public interface ResultListener {
        void royalFlushFound();

        void fourDeuceFound();

        void deuceRoyalFlushFound();

        void fiveOfKindFound();

        void straightFlushFound();

        void fourOfKindFound();

        void fullHouseFound();

        void flushFound();

        void straightFound();

        void threeOfKindFound();

        void tryAgain();
    }

    /**
     * Orders by numeric rank, so deuces come first once aces are 14.
     */
    public class CardComparator extends RankComparator {
    }

    public boolean isDeuce(String card) {
        return getRank(card) == 2;
    }

    public int countDeuces(ArrayList<String> cards) {
        int deuces = 0;
        for (String card : cards) {
            if (isDeuce(card)) {
                deuces++;
            }
        }
        return deuces;
    }
}
