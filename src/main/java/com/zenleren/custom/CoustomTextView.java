package com.zenleren.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view declared by class name in the layouts.
 */
public class CoustomTextView extends AppCompatTextView {

    public CoustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
