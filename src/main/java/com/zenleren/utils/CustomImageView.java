/*
 * An AppCompatImageView that carries a public hold flag, which setIsHold or direct assignment sets
 * for other code to read.
 */
package com.zenleren.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public boolean isHold = false;

    public CustomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setIsHold(boolean isHold) {
        this.isHold = isHold;
    }
}
