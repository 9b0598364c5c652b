/*
 * Shows a titleless dialog, 85% of the screen wide, with three buttons. Each button passes the
 * dialog itself to one method of OnSelectListener. The dialog never dismisses itself, so with no
 * listener set a tap does nothing and the dialog stays open.
 */
package com.dornenex.healthu.business.mine.binddevice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dornenex.healthu.R;

/**
 * Reminds the user that the bound scale has no Wi-Fi set up yet. "To config net" answers
 * onConfirm, submit ("don't remind me again") onDisable, cancel onCancel; the listener closes the
 * dialog.
 */
public class BindDeviceConfigNetHintDialog extends DialogFragment {

    public interface OnSelectListener {
        void onDisable(DialogFragment dialog);

        void onConfirm(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }

    /**
     * Set before the buttons are tapped; while it is null, taps are ignored.
     */
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must happen before the content view is set, which DialogFragment does after onCreateView
        // returns. getDialog() is null when the fragment is shown embedded rather than as a
        // dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.bind_device_config_net_hint_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.bind_device_config_net_hint_id_to_config_net).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onConfirm(this);
            }
        });
        view.findViewById(R.id.bind_device_select_config_net_id_submit).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onDisable(this);
            }
        });
        view.findViewById(R.id.bind_device_select_config_net_id_cancel).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onCancel(this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, after the dialog has been created, and again each time the fragment
        // starts.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 85% of the display width, so 1080 px gives 918 px; the height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
