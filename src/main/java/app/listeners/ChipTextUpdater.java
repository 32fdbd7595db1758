/*
 * Runnable that recomputes game.betAmount and refreshes betText; handEvaluator.formatAmount does
 * the formatting, and the mode field picks how the new total is formed.
 */
package app.listeners;

import android.widget.TextView;

import com.zenleren.poker.Playing;

/**
 * Sets the bet from Playing.collectBets and shows it formatted in betText; nothing runs once
 * game.isFinishing() is true.
 */
public class ChipTextUpdater implements Runnable {
    public final Playing game;
    public final int mode;

    public ChipTextUpdater(Playing g, int m) {
        this.game = g;
        this.mode = m;
    }

    @Override
    public void run() {
        if (!game.isFinishing()) {
            // Mode 1 replaces betAmount and any other mode adds to it, so with betAmount 50 and
            // collectBets returning 20, mode 1 gives 20 and mode 2 gives 70.
            if (mode == 1) {
                game.betAmount = Playing.collectBets(game);
                game.betText.setText(new StringBuilder().append("").append(game.handEvaluator.formatAmount(game.betAmount)).toString());
            } else {
                game.betAmount = Playing.collectBets(game) + game.betAmount;
                game.betText.setText(new StringBuilder().append("").append(game.handEvaluator.formatAmount(game.betAmount)).toString());
            }
        }
    }
}
