/*
 * Updates a text view on each frame of a value animator, so a counted amount ticks through its
 * intermediate values.
 */
package app.listeners;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Luckyspin;

public class LuckySpinUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final Luckyspin luckySpin;
    public final AppCompatTextView textView;
    public LuckySpinUpdateListener(Luckyspin luckySpin, AppCompatTextView textView){
        this.luckySpin = luckySpin;
        this.textView  =textView;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is parsed from its string form, so it must print as a whole number; a
        // value such as 1.5 would make Long.valueOf throw.
        long value = Long.valueOf(valueAnimator.getAnimatedValue().toString());
        textView.setText(luckySpin.gameState.formatAmount(value));
    }
}
