/*
 * Callback that applies a theme to a RecyclerView for a given state and an int argument.
 */
package unnamed;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerThemeHandler {
    void handle(RecyclerView recyclerView, RecyclerState state, int i, Resources.Theme theme);
}
