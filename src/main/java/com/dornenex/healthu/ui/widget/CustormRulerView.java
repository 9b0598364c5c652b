package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The height ruler: the app's ruler whose labels follow the height unit. Unit type 0 counts
 * inches and labels them as feet and inches (5'7"); 1 counts centimetres.
 */
public class CustormRulerView extends RulerViewWeight {

    private int unitType = 1;

    public CustormRulerView(Context context) {
        super(context);
    }

    public CustormRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected String formatValue(float value) {
        if (unitType == 0) {
            int inches = Math.round(value);
            return inches / 12 + "'" + inches % 12 + "\"";
        }
        return super.formatValue(value);
    }
}
