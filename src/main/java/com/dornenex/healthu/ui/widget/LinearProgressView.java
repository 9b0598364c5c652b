package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dornenex.healthu.R;

/**
 * The bar of a SlideLineBarView: its width split into as many equal segments as there are
 * ranges, each in the colour of its range's level code, with rounded ends.
 */
public class LinearProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] colors = new int[0];

    public LinearProgressView(Context context) {
        this(context, null);
    }

    public LinearProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * One level code (BMIEntity.bmiColor) for each segment, from left to right.
     */
    public void setColors(int[] levels) {
        colors = new int[levels.length];
        for (int i = 0; i < levels.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorRes(levels[i]));
        }
        invalidate();
    }

    /** Codes 5 and 7 (obesity classes II and III) are drawn like code 4. */
    private static int colorRes(int level) {
        switch (level) {
            case 1:
                return R.color.bg_caitiao_1;
            case 2:
                return R.color.bg_caitiao_2;
            case 3:
                return R.color.bg_caitiao_3;
            case 6:
                return R.color.bg_caitiao_6;
            default:
                return R.color.bg_caitiao_4;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        float segment = width / count;
        for (int i = 0; i < count; i++) {
            paint.setColor(colors[i]);
            float left = getPaddingLeft() + segment * i;
            float right = left + segment;
            if (count == 1) {
                rect.set(left, top, right, bottom);
                canvas.drawRoundRect(rect, radius, radius, paint);
            } else if (i == 0) {
                // The rounded end of the first segment; the square part runs to its right edge.
                rect.set(left, top, left + 2 * radius, bottom);
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.drawRect(left + radius, top, right, bottom, paint);
            } else if (i == count - 1) {
                rect.set(right - 2 * radius, top, right, bottom);
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.drawRect(left, top, right - radius, bottom, paint);
            } else {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
