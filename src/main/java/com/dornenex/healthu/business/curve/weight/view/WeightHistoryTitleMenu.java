/*
 * A compound view that inflates the weight-history title menu into itself and forwards taps on its
 * three text options to one listener. The options are current data, current month's data and all
 * data. A separate panel inside the layout holds them, and its visibility is driven by showMenu,
 * hideMenu and isMenuVisible, while touching the panel also hides it.
 */
package com.dornenex.healthu.business.curve.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dornenex.healthu.R;

public class WeightHistoryTitleMenu extends LinearLayout {
    public LinearLayout menuLayout;
    public OnViewClickListener viewClickListener;

    public WeightHistoryTitleMenu(Context context) {
        this(context, null);
    }

    public WeightHistoryTitleMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors both chain here, so initView runs once per instance whichever one
     * is used.
     */
    public WeightHistoryTitleMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as the root attaches the inflated views as children of this layout, so
        // rootView is this view and the lookups below search those children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_history_title_menu, this);

        TextView currentDataTv = rootView.findViewById(R.id.weight_history_id_current_data);
        menuLayout = rootView.findViewById(R.id.weight_history_title_menu_layout);
        TextView currentMonthDataTv = rootView.findViewById(R.id.weight_history_id_current_month_data);
        TextView allDataTv = rootView.findViewById(R.id.weight_history_id_all_data);

        // Touching the menu overlay hides it and consumes the event
        menuLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (menuLayout != null) {
                    menuLayout.setVisibility(GONE);
                }
                return true;
            }
        });
        currentDataTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnViewClickListener is called are silently ignored.
                if (null != viewClickListener) {
                    viewClickListener.onCurrentDataClick();
                }
            }
        });
        currentMonthDataTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewClickListener) {
                    viewClickListener.onCurrentMonthDataClick();
                }
            }
        });
        allDataTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewClickListener) {
                    viewClickListener.onAllDataClick();
                }
            }
        });

    }

    public boolean isMenuVisible() {
        // Returns false for both GONE and INVISIBLE, so a panel hidden any other way also counts
        // as closed.
        return null != menuLayout && menuLayout.getVisibility() == VISIBLE;
    }

    public void hideMenu() {
        if (null != menuLayout) {
            // GONE rather than INVISIBLE, so the hidden panel frees its layout space.
            menuLayout.setVisibility(GONE);
        }
    }

    public void showMenu() {
        if (null != menuLayout) {
            menuLayout.setVisibility(VISIBLE);
        }
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Click handlers in initView call these on the UI thread, one method per menu option.
     */
    public interface OnViewClickListener {
        void onAllDataClick();

        void onCurrentMonthDataClick();

        void onCurrentDataClick();
    }
}
