package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the baby screen's weight unit, next to the large weight digits.
 */
public class TextViewBook extends TextView {

    public TextViewBook(Context context) {
        super(context);
    }

    public TextViewBook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
