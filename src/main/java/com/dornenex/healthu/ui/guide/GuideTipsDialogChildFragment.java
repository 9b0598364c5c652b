package com.dornenex.healthu.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dornenex.healthu.R;

/**
 * One page of the weighing guide. The page's layout sits as the first child of a frame, so the
 * pager's parallax transformer finds it by rootViewId and moves childViewIds (the picture, then
 * the text) at their own speeds.
 */
public abstract class GuideTipsDialogChildFragment extends Fragment {

    protected abstract int getLayoutId();

    public abstract int getRootViewId();

    public int[] getChildViewIds() {
        return new int[]{R.id.splash_guide_id_cover, R.id.splash_guide_id_text};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), frame, true);
        return frame;
    }
}
