/*
 * Inflates item_norm into this layout, fills the title, value and unit from the XML attributes,
 * and keeps the value and unit views so callers can change them later.
 */
package com.dornenex.healthu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornenex.healthu.R;

/**
 * One measured value in a record row: a title, the value and its unit, laid out by item_norm.
 * The norm_title, norm_value and norm_unit attributes give their first texts.
 */
public class NormItemView extends LinearLayout {

    private final TextView valueView;
    private final TextView unitView;

    public NormItemView(Context context) {
        this(context, null);
    }

    public NormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_norm, this, true);
        // The title is kept only as a local, since nothing changes it after construction.
        TextView titleView = findViewById(R.id.norm_item_id_title);
        valueView = findViewById(R.id.norm_item_id_value);
        unitView = findViewById(R.id.norm_item_id_unit);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormItemView);
        // An absent attribute gives null, which TextView shows as empty text.
        titleView.setText(a.getString(R.styleable.NormItemView_norm_title));
        valueView.setText(a.getString(R.styleable.NormItemView_norm_value));
        unitView.setText(a.getString(R.styleable.NormItemView_norm_unit));
        a.recycle();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setUnit(int unitRes) {
        unitView.setText(unitRes);
    }
}
