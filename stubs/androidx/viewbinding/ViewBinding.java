package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Replacement of AndroidX's view-binding runtime (not served by the registries): the type every
 * generated binding class implements.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
