/*
 * Lets a callback follow whether the AppBarLayout inside a CoordinatorLayout is fully expanded or
 * fully collapsed. For a CoordinatorLayout it turns off nested scrolling on the refresh layout
 * reached through the kernel, then attaches an offset listener to each direct AppBarLayout child.
 * Other views are left alone, and any throwable is printed and swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarScrollHelper {
    public static void attachOffsetListener(View coordinator, RefreshKernel nestedScrollView, final CoordinatorLayoutListener callback) {
        try {
            if (coordinator instanceof  CoordinatorLayout) {
                nestedScrollView.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) coordinator;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            // The first flag is true at offset 0 or above, the second once range
                            // plus offset reaches 0; e.g. range 200 and offset -200 give false,
                            // true.
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                //AppBarLayout的滚动完全展开的偏移量为0；完全收缩的偏移量为-appBarLayout.getTotalScrollRange()。
                                callback.onCoordinatorUpdate(i >= 0, (appBarLayout.getTotalScrollRange() + i) <= 0);
                            }
                        });
                    }

                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
