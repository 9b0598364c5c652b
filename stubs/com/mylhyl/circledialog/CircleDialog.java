package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.params.ButtonParams;

import unnamed.ButtonParamsConfig;

/**
 * Replacement of CircleDialog (com.mylhyl.circledialog; not served by the registries): a rounded
 * dialog, shown as a DialogFragment, with a message or a list of items and up to two buttons. A
 * tap on an item or a button closes the dialog and then calls its listener.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String text;
        private String[] items;
        private AdapterView.OnItemClickListener itemListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private final ButtonParams positiveParams = new ButtonParams();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** setText: the message. */
        public Builder n(String text) {
            this.text = text;
            return this;
        }

        /** setItems: a list of choices; the listener gets the tapped position. */
        public Builder k(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        /** setNegative: the cancel button; the listener may be null. */
        public Builder l(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** setPositive: the confirm button; the listener may be null. */
        public Builder m(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** configPositive: changes the confirm button's params. */
        public Builder b(ButtonParamsConfig config) {
            config.configure(positiveParams);
            return this;
        }

        /** setCancelable: whether back closes the dialog. */
        public Builder i(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setCanceledOnTouchOutside: whether a touch outside closes the dialog. */
        public Builder j(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** show: shows the dialog and returns its fragment. */
        public DialogFragment o() {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(activity.getSupportFragmentManager(), "circleDialog");
            return fragment;
        }
    }

    /** The dialog itself; it lives only as long as the builder that made it. */
    public static class CircleDialogFragment extends DialogFragment {

        private Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder != null) {
                dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            if (builder == null) {
                // Recreated without its builder (after the process was restored): nothing to show.
                dismissAllowingStateLoss();
                return null;
            }
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(12));
            root.setBackground(background);

            if (builder.text != null) {
                TextView message = new TextView(requireContext());
                message.setText(builder.text);
                message.setTextColor(0xff333333);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                message.setGravity(Gravity.CENTER);
                int padding = dp(24);
                message.setPadding(padding, padding, padding, padding);
                root.addView(message);
            }
            if (builder.items != null) {
                ListView list = new ListView(requireContext());
                list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, builder.items));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    dismiss();
                    if (builder.itemListener != null) {
                        builder.itemListener.onItemClick(parent, view, position, id);
                    }
                });
                root.addView(list);
            }
            if (builder.negativeText != null || builder.positiveText != null) {
                LinearLayout buttons = new LinearLayout(requireContext());
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (builder.negativeText != null) {
                    buttons.addView(button(builder.negativeText, null, builder.negativeListener));
                }
                if (builder.positiveText != null) {
                    buttons.addView(button(builder.positiveText, builder.positiveParams, builder.positiveListener));
                }
                root.addView(buttons);
            }
            return root;
        }

        private TextView button(String text, ButtonParams params, View.OnClickListener listener) {
            TextView button = new TextView(requireContext());
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            button.setTextColor(params == null ? 0xff999999 : params.textColor);
            if (params != null && params.textSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.textSize);
            }
            int padding = dp(14);
            button.setPadding(0, padding, 0, padding);
            button.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return button;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null && builder != null) {
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A list of choices opens from the bottom, a message in the middle.
                window.setGravity(builder.items != null ? Gravity.BOTTOM : Gravity.CENTER);
            }
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }
    }
}
