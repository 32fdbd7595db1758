package com.zenleren.poker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.wheel.ViewProvider;
import app.wheel.WheelScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot-machine reel. Its items are stacked from top to bottom in list order, and WheelScroller
 * moves them up, putting the first item at the end of the list once it has left the top. After a
 * spin the reel snaps the item at index visibleItems to the centre and reports the values of the
 * first three items, the three rows shown, to the listener.
 */
public class WheelView extends View implements WheelScroller.Scrollable {

    public interface WheelListener {
        void onResult(int value);
    }

    public static class Item {
        public int top;
        /**
         * The item's index in the list given to setSlotItems, i.e. the symbol index.
         */
        public int value;
        public View view;
    }

    public List<Item> items = new ArrayList<>();
    /**
     * Index of the centre row; visibleItems rows show above it and below it.
     */
    public int visibleItems;
    public int wheelHeight;
    public int itemHeight;
    /**
     * While locked, the items move but the list order is kept.
     */
    public boolean locked;
    public boolean snapPending;
    public WheelListener resultListener;
    public WheelScroller scroller;

    public WheelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scroller = new WheelScroller(context, this);
    }

    public void setSlotItems(List<ViewProvider> providers) {
        items = new ArrayList<>();
        for (int i = 0; i < providers.size(); i++) {
            Item item = new Item();
            item.value = i;
            // getView inflates a new view on every call, so it is called once per item.
            item.view = providers.get(i).getView();
            item.top = i * itemHeight;
            items.add(item);
        }
        invalidate();
    }

    public void setNumberOfVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }

    /**
     * WheelScroller turns the list only for items moving up, so that is the one direction there
     * is; callers pass true for it.
     */
    public void setWheelScrollingDirection(boolean direction) {
    }

    public void setScrollFinishedListener(WheelListener listener) {
        resultListener = listener;
    }

    /**
     * Moves the items up by distance pixels over duration ms; when the move ends, WheelScroller
     * snaps the centre item and reports the result.
     */
    public void scroll(int distance, int duration, boolean locked) {
        this.locked = locked;
        snapPending = true;
        scroller.lastScrollY = 0;
        scroller.finalPosition = distance;
        scroller.scroller.startScroll(0, 0, 0, distance, duration);
        scroller.handler.removeCallbacks(scroller);
        scroller.handler.post(scroller);
    }

    /**
     * Stacks the items again from the first one, which is kept within one item height of the top.
     */
    public void onItemsRotated(boolean up) {
        int top = items.get(0).top % itemHeight;
        for (Item item : items) {
            item.top = top;
            top += itemHeight;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wheelHeight = h;
        itemHeight = h / (visibleItems * 2 + 1);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).top = i * itemHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : items) {
            if (item.view.getWidth() != getWidth() || item.view.getHeight() != itemHeight) {
                item.view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                item.view.layout(0, 0, getWidth(), itemHeight);
            }
            canvas.save();
            canvas.translate(0, item.top);
            item.view.draw(canvas);
            canvas.restore();
        }
    }
}
