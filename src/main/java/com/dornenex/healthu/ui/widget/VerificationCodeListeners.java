package com.dornenex.healthu.ui.widget;

/**
 * The listeners of VerificationCodeEditText.
 */
public interface VerificationCodeListeners {

    interface OnVerificationCodeChangedListener {
        /** The typed text changed (as TextWatcher.onTextChanged). */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** All the figures are typed. */
        void onInputCompleted(CharSequence text);
    }
}
