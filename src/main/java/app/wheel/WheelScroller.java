/*
 * Advances the wheel one frame per run on a Handler. It reads the Scroller's current Y, shifts
 * every WheelView item's top by the change since the last frame and rotates the item list when an
 * edge item leaves the visible area. It reposts itself until the Scroller finishes. At the end, if
 * a snap is pending, it starts a final scroll that aligns an item with the centre and reports the
 * values of the first three items to the result listener. The Scrollable is cast to WheelView, so
 * it must be one.
 */
package app.wheel;

import android.content.Context;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.zenleren.poker.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Класс, управляющий прокруткой колеса
 *
 */
public class WheelScroller implements Runnable {


    /**
     * Интерфейс прокручиваемого колеса
     *
     */
    public interface Scrollable {
    }

    public Scrollable wheel;
    public int lastScrollY = 0;
    public Handler handler = new Handler();
    public int finalPosition;
    public int stepSize;
    public Scroller scroller;

    public WheelScroller(Context context, Scrollable wheel) {
        scroller = new Scroller(context,
                new AccelerateDecelerateInterpolator());
        this.wheel = wheel;
    }

    @Override
    public void run() {
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        // lastScrollY keeps the previous frame's Y so only the increment is applied. For example,
        // Y moving from 120 to 150 gives a delta of 30 and lowers every item's top by 30.
        int delta = currY - lastScrollY;
        lastScrollY = currY;

        // A frame whose delta is zero or equals stepSize in magnitude leaves the items untouched.
        if (Math.abs(delta) != stepSize && delta != 0) {
            WheelView wheelView = (WheelView) wheel;
            boolean up = delta < 0;
            for (WheelView.Item item : wheelView.items) {
                item.top -= delta;
            }
            List<WheelView.Item> items = wheelView.items;
            // Когда крайний элемент уходит за границу, первый элемент переносится в конец списка
            if (up) {
                if (items.get(wheelView.visibleItems - 1).top >= wheelView.wheelHeight) {
                    for (int i = 1; i < wheelView.items.size(); i++) {
                        if (!wheelView.locked) {
                            Collections.swap(wheelView.items, i - 1, i);
                        }
                    }
                    wheelView.onItemsRotated(up);
                }
            } else if (items.get(0).top <= -wheelView.itemHeight) {
                for (int i = 1; i < wheelView.items.size(); i++) {
                    if (!wheelView.locked) {
                        Collections.swap(wheelView.items, i - 1, i);
                    }
                }
                wheelView.onItemsRotated(up);
            }
            wheelView.invalidate();
        }
        if (!scroller.isFinished()) {
            handler.post(this);
        } else {
            // stepSize takes finalPosition once scrolling stops, and the check above then compares
            // later frame deltas against it.
            stepSize = finalPosition;
            WheelView wheelView = (WheelView) wheel;
            if (wheelView.snapPending) {
                // Доводка центрального элемента и уведомление о результате
                int center = (wheelView.wheelHeight - 10) / 2;
                wheelView.scroll(wheelView.items.get(wheelView.visibleItems).top - (center - wheelView.itemHeight / 2), 1000, wheelView.locked);
                WheelView.WheelListener resultListener = wheelView.resultListener;
                if (resultListener != null) {
                    resultListener.onResult(wheelView.items.get(0).value);
                    wheelView.resultListener.onResult(wheelView.items.get(1).value);
                    wheelView.resultListener.onResult(wheelView.items.get(2).value);
                }
                wheelView.snapPending = false;
            }
        }

    }

}
