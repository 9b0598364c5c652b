package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view some screens show their large numbers in (girth target, baby weight).
 */
public class TextViewBebasNeueRegular extends TextView {

    public TextViewBebasNeueRegular(Context context) {
        super(context);
    }

    public TextViewBebasNeueRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBebasNeueRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
