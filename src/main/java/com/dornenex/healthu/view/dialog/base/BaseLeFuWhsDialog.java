package com.dornenex.healthu.view.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener;

import unnamed.DialogViewHolder;

/**
 * Base of the app's dialog fragments. The content is the subclass's layoutView() or layoutRes(),
 * else the view or layout set in getBaseParams(); the subclass's viewHandler(), else the listener
 * set with setViewHandlerListener, binds it. The window takes the width (a share of the screen
 * width), gravity, vertical margin, animation and background set with the chained setters, each
 * of which returns the dialog itself.
 */
public abstract class BaseLeFuWhsDialog<T extends BaseLeFuWhsDialog<T>> extends DialogFragment {

    protected Context mContext;

    private final BaseParams baseParams = new BaseParams();
    private FragmentManager fragmentManager;

    protected abstract int layoutRes();

    protected abstract View layoutView();

    protected abstract ViewHandlerListener viewHandler();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public BaseParams getBaseParams() {
        return baseParams;
    }

    public T setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return self();
    }

    public T setViewHandlerListener(ViewHandlerListener viewHandlerListener) {
        baseParams.viewHandlerListener = viewHandlerListener;
        return self();
    }

    public T setWidthScale(float widthScale) {
        baseParams.widthScale = widthScale;
        return self();
    }

    /**
     * true: the width is a share of the current screen width, landscape included. false: a share
     * of the narrower side, so the dialog keeps its portrait width when the screen is turned.
     */
    public T setKeepWidthScale(boolean keepWidthScale) {
        baseParams.keepWidthScale = keepWidthScale;
        return self();
    }

    public T setGravity(int gravity) {
        baseParams.gravity = gravity;
        return self();
    }

    public T setVerticalMargin(float verticalMargin) {
        baseParams.verticalMargin = verticalMargin;
        return self();
    }

    public T setAnimStyle(int animStyle) {
        baseParams.animStyle = animStyle;
        return self();
    }

    public T setBackgroundDrawableRes(int backgroundDrawableRes) {
        baseParams.backgroundDrawableRes = backgroundDrawableRes;
        return self();
    }

    /**
     * false: neither back nor a touch outside closes the dialog.
     */
    public T setCancelableAll(boolean cancelable) {
        baseParams.cancelableAll = cancelable;
        return self();
    }

    /**
     * false: a touch outside does not close the dialog; back still does.
     */
    public T setCancelableOutside(boolean cancelableOutside) {
        baseParams.cancelableOutside = cancelableOutside;
        return self();
    }

    /**
     * Shows the dialog on the fragment manager given with setFragmentManager.
     */
    public void show() {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(baseParams.cancelableAll);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = layoutView();
        if (view == null) {
            view = baseParams.layoutView;
        }
        if (view == null) {
            int res = layoutRes() != 0 ? layoutRes() : baseParams.layoutRes;
            view = inflater.inflate(res, container, false);
        }
        ViewHandlerListener listener = viewHandler();
        if (listener == null) {
            listener = baseParams.viewHandlerListener;
        }
        if (listener != null) {
            listener.bindView(new DialogViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(baseParams.cancelableAll && baseParams.cancelableOutside);
        Window window = getDialog().getWindow();
        if (baseParams.backgroundDrawableRes != 0) {
            window.setBackgroundDrawableResource(baseParams.backgroundDrawableRes);
        } else {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = baseParams.keepWidthScale ? metrics.widthPixels
                : Math.min(metrics.widthPixels, metrics.heightPixels);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (screenWidth * baseParams.widthScale);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = baseParams.gravity;
        params.verticalMargin = baseParams.verticalMargin;
        if (baseParams.animStyle != 0) {
            params.windowAnimations = baseParams.animStyle;
        }
        window.setAttributes(params);
    }

    /**
     * What the chained setters collect; the content view or layout can be given here too.
     */
    public static class BaseParams {
        private int layoutRes;
        private View layoutView;
        private ViewHandlerListener viewHandlerListener;
        private float widthScale = 0.8f;
        private boolean keepWidthScale = false;
        private int gravity = Gravity.CENTER;
        private float verticalMargin = 0f;
        private int animStyle;
        private int backgroundDrawableRes;
        private boolean cancelableAll = true;
        private boolean cancelableOutside = true;

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setLayoutView(View layoutView) {
            this.layoutView = layoutView;
        }
    }
}
