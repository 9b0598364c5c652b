package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress bar of the home title (missing from the first commit). Only what the code in
 * the build uses: the listener told when a progress animation completes.
 */
public class RoundProgressBar extends View {

    public interface ProgressListener {
        void onComplete();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
