/*
 * Draws a stroked ring centred in the view and, unless textIsDisplayable is false, the text given
 * by setCenterText centred both ways inside it.
 */
package com.dornenex.healthu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dornenex.healthu.R;

/**
 * A ring with a text in its middle (the seconds left on the welcome video). Attributes:
 * roundColor, roundWidth, textColor, textSize and textIsDisplayable (false hides the text).
 */
public class CircleProgressBar extends View {

    private final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean textIsDisplayable;
    /**
     * Starts empty, so until setCenterText is called only the ring shows.
     */
    private String centerText = "";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        roundPaint.setColor(a.getColor(R.styleable.CircleProgressBar_roundColor, Color.WHITE));
        roundPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressBar_roundWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
        textPaint.setColor(a.getColor(R.styleable.CircleProgressBar_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressBar_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        textIsDisplayable = a.getBoolean(R.styleable.CircleProgressBar_textIsDisplayable, true);
        a.recycle();
        roundPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A stroke is centred on its path, so taking a full stroke width off the half-size keeps
        // the whole ring inside the view.
        float radius = Math.min(cx, cy) - roundPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, roundPaint);
        if (textIsDisplayable) {
            // Centres the glyphs vertically: with ascent -30 and descent 8, the baseline is cy +
            // 11.
            canvas.drawText(centerText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
