/*
 * A clickable tile that shows a measurement title and value, an optional left or right direction
 * icon and a completion mark. init inflates the layout, finds the child views, makes the view its
 * own click listener and reads the direction from styled attributes. setData then fills the title
 * and value from a BoundaryStyleItemVo and keeps it, so onClick can hand it to the
 * ItemClickListener. setComplete switches the text colours and background between the completed
 * look and the normal look. An optional ValueFormatter replaces the default value text.
 */
package com.dornenex.healthu.boundary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornenex.android.db.vo.BoundaryStyleItemVo;
import com.dornenex.healthu.R;

import unnamed.ThemeManager;

public class BoundaryStyleItemView extends FrameLayout implements View.OnClickListener {
    public ImageView completeView;
    public TextView titleView;
    public TextView valueView;
    public ImageView directionView;
    public ItemClickListener itemClickListener;
    public BoundaryStyleItemVo data;
    /**
     * 1 shows the left icon and 2 shows the right icon. Any other value hides the direction view.
     * It is read from the first styled attribute and defaults to 0.
     */
    public int direction;
    public ValueFormatter valueFormatter;

    public BoundaryStyleItemView(@NonNull Context context) {
        this(context, null);
    }

    public BoundaryStyleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundaryStyleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    // External click listeners are ignored; clicks are handled by this view itself.
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

    }

    public final void updateDirectionView() {
        directionView.setVisibility(VISIBLE);
        if (direction == 1) {
            directionView.setImageResource(R.mipmap.boundary_ic_l);
        } else if (direction == 2) {
            directionView.setImageResource(R.mipmap.boundary_ic_r);
        } else {
            directionView.setVisibility(GONE);
        }
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.boundary_layout_item_style, this, true);
        titleView = (TextView) findViewById(R.id.boundary_item_id_style_title);
        completeView = (ImageView) findViewById(R.id.boundary_item_id_style_complete);
        completeView.setImageResource(ThemeManager.getInstance(context).getThemeResId());
        directionView = (ImageView) findViewById(R.id.boundary_item_id_style_direction);
        valueView = (TextView) findViewById(R.id.boundary_item_id_style_value);
        // Calls super because this class's own setOnClickListener ignores every listener. This
        // registration is the only route by which clicks reach onClick.
        super.setOnClickListener(this);
        setBackgroundResource(R.drawable.boundary_selector_style);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BoundaryStyleItemView, defStyleAttr, defStyleRes);
        // Reads index 0 of the BoundaryStyleItemView styleable. The TypedArray must be recycled
        // after the read.
        direction = ta.getInteger(0, 0);
        ta.recycle();

        // Runs last, so the icon matches the attribute before any data is set.
        updateDirectionView();
    }

    /**
     * data must not be null, since getTitle is called on it first. It is stored so later clicks
     * can report it.
     */
    public void setData(BoundaryStyleItemVo data) {
        titleView.setText(data.getTitle());
        this.data = data;
        showValue(data.getValue());
        updateDirectionView();
    }

    /**
     * Values of zero or below start as no text. Positive values start as String.valueOf, so 72.5
     * gives "72.5". A formatter, when set, overrides this for any value of zero or more, so zero
     * may still show the formatter's text while negative values always show empty. A null or empty
     * result clears the text.
     */
    public void showValue(double value) {
        String ret;
        if (value <= 0) {
            ret = null;
        } else {
            ret = String.valueOf(value);
        }
        if (null != valueFormatter && value >= 0) {
            ret = valueFormatter.onValueFormat(value);
        }
        if (TextUtils.isEmpty(ret)) {
            valueView.setText("");
        } else {
            valueView.setText(ret);
        }
    }


    @Override
    public void onClick(View v) {
        // Before setData is called, data is null and the listener receives null.
        if (null != itemClickListener) {
            itemClickListener.onItemClick(data);
        }
    }

    public void setComplete(boolean complete) {
        if (complete) {
            completeView.setVisibility(VISIBLE);
            valueView.setTextColor(Color.WHITE);
            titleView.setTextColor(Color.WHITE);
            setBackgroundResource(R.drawable.boundary_selector_style_invalid);
        } else {
            // INVISIBLE rather than GONE, so the mark's space stays in the layout and the tile
            // does not shift.
            completeView.setVisibility(INVISIBLE);
            int color = Color.parseColor("#363636");
            valueView.setTextColor(color);
            titleView.setTextColor(color);
            setBackgroundResource(R.drawable.boundary_selector_style);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnValueFormat(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public interface ItemClickListener {
        void onItemClick(BoundaryStyleItemVo data);
    }

    public interface ValueFormatter {
        String onValueFormat(double value);
    }
}
