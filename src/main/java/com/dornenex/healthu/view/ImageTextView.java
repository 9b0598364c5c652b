package com.dornenex.healthu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornenex.healthu.R;

/**
 * An image with a text on it, laid out by custom_imagetext_view: a cell of the body type grid.
 * The imageSrc, imageTextColor, imageTextSize and text attributes give its first image and text.
 */
public class ImageTextView extends RelativeLayout {

    private final ImageView imageView;
    private final TextView textView;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_imagetext_view, this, true);
        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        int imageRes = a.getResourceId(R.styleable.ImageTextView_imageSrc, 0);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        if (a.hasValue(R.styleable.ImageTextView_imageTextColor)) {
            textView.setTextColor(a.getColor(R.styleable.ImageTextView_imageTextColor, 0));
        }
        if (a.hasValue(R.styleable.ImageTextView_imageTextSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ImageTextView_imageTextSize, 0));
        }
        textView.setText(a.getString(R.styleable.ImageTextView_text));
        a.recycle();
    }

    public void setImageRes(int imageRes) {
        imageView.setImageResource(imageRes);
    }

    /**
     * @param colorRes a colour resource, e.g. R.color.white
     */
    public void setImageTextColor(int colorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * @param size the text size in sp
     */
    public void setImageTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
