/*
 * On every animator frame, reads the animated value as a long and shows it in the label using the
 * helper's compact format.
 */
package app.listeners;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Slot_game;

public class SlotGameCounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Slot_game slotGame;
    public final AppCompatTextView label;

    public SlotGameCounterUpdateListener(Slot_game slotGame, AppCompatTextView label) {
        this.slotGame = slotGame;
        this.label = label;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value goes through its string form. An integer animator works, but a value whose
        // text contains a decimal point makes Long.valueOf throw NumberFormatException.
        long chips = Long.valueOf(animation.getAnimatedValue().toString());
        label.setText(slotGame.helper.formatCompact(chips));
    }
}
