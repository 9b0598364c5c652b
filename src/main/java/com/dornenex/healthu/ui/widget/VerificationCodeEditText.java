package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dornenex.healthu.R;

/**
 * A code field of a fixed number of characters (the figures attribute, VerCodeEditText styleable):
 * it takes no more than that many, tells its listener of each change and, once all are typed,
 * that the input is complete.
 */
public class VerificationCodeEditText extends EditText {

    private final int figures;
    private VerificationCodeListeners.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        figures = a.getInteger(R.styleable.VerCodeEditText_figures, 4);
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == figures) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(
            VerificationCodeListeners.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
