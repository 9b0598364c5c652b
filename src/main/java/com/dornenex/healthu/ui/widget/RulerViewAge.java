package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zkk.view.rulerview.RulerView;

/**
 * The age ruler of the profile screen: the zkk RulerView, counting whole years.
 */
public class RulerViewAge extends RulerView {

    public RulerViewAge(Context context) {
        super(context);
    }

    public RulerViewAge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
