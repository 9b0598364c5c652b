package me.toptas.fancyshowcase;

import android.view.View;

/**
 * Replacement of FancyShowCaseView's OnViewInflateListener (not served by the registries): called
 * with the custom view once it is inflated into the showcase.
 */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
