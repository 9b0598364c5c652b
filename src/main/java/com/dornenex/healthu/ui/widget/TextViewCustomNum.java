package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view the screens show their numbers in (weight, BMI, body fat).
 */
public class TextViewCustomNum extends TextView {

    public TextViewCustomNum(Context context) {
        super(context);
    }

    public TextViewCustomNum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustomNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
