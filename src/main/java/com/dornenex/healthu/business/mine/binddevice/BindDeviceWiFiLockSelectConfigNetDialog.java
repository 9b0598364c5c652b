/*
 * Shows a dialog that the user can leave only through one of its three buttons. Its text comes
 * from the "content" argument, and each button passes the dialog to one OnSelectListener method.
 * Like the hint dialog, it is titleless, has a transparent frame, is 85% of the screen wide and
 * never closes itself.
 */
package com.dornenex.healthu.business.mine.binddevice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dornenex.healthu.R;

/**
 * Offered when a Wi-Fi scale has been found while binding: the text comes in the "content"
 * argument. "To config net" answers onConfigNetwork, submit ("search again") onResearch, cancel
 * ("skip") onSkip; the listener closes the dialog. It cannot be cancelled by back or a touch
 * outside.
 */
public class BindDeviceWiFiLockSelectConfigNetDialog extends DialogFragment {

    public interface OnSelectListener {
        void onResearch(DialogFragment dialogFragment);

        void onConfigNetwork(DialogFragment dialogFragment);

        void onSkip(DialogFragment dialogFragment);
    }

    /**
     * While this is null, taps do nothing, and since the dialog cannot be cancelled it then stays
     * on screen.
     */
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the Dialog is built, so back presses and touches outside do nothing.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.bind_device_wifi_select_config_net_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the layout's own text stays; with arguments but no "content" key, the
        // text is emptied.
        if (getArguments() != null) {
            TextView content = view.findViewById(R.id.content);
            content.setText(getArguments().getString("content", ""));
        }
        view.findViewById(R.id.bind_device_select_config_net_id_to_config_net).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onConfigNetwork(this);
            }
        });
        view.findViewById(R.id.bind_device_select_config_net_id_submit).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onResearch(this);
            }
        });
        view.findViewById(R.id.bind_device_select_config_net_id_cancel).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSkip(this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Same width rule as the hint dialog: 0.85 of the display width, so 720 px gives 612
            // px.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
