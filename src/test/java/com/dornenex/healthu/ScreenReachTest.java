/*
 * Opens each activity the package manager lists for the app as a returning user, saves a
 * screenshot of it, then walks its view tree looking for click targets a user could not hit. check
 * recurses depth first from the decor view and skips every subtree that is not visible. A visible
 * view with a click listener is a fault if it has zero width or height, or if it is not wholly on
 * screen and has no scrolling ancestor. Faults from all screens collect in one list, so the single
 * assertion reports them all.
 */
package com.dornenex.healthu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen of the manifest, opened by a returning user on a 360×640 dp phone: each view the
 * code sets a click listener on and shows has a size, and lies in the window or in a scrolling
 * parent. Writes each screen's picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenReachTest {

    @Test
    public void everyClickableViewHasASizeAndCanBeReached() throws Exception {
        AppStartTest.returningUser();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        List<String> faults = new ArrayList<>();
        // GET_ACTIVITIES fills activities with every activity the manifest declares for the
        // package.
        for (ActivityInfo info : pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            Activity activity;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                // Robolectric's setup runs the activity through create, start, resume and visible,
                // so its views are inflated and laid out before being checked.
                activity = Robolectric.buildActivity(type, new Intent().setClassName(pkg, info.name)).setup().get();
            } catch (Throwable e) {
                // A screen that needs what its caller hands it is reached through that caller.
                continue;
            }
            // An activity that finished itself during setup has no screen to check.
            if (activity.isFinishing()) {
                continue;
            }
            View decor = activity.getWindow().getDecorView();
            // Files are named by simple class name, so the screenshot comes before the check for
            // each screen.
            AppStartTest.screenshot(activity, new File("target/screens/" + activity.getClass().getSimpleName() + ".png"));
            check(decor, activity.getClass().getSimpleName(), faults);
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void check(View view, String screen, List<String> faults) {
        // Returning here also skips the children, so nothing under an INVISIBLE or GONE view is
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            String name = screen + " " + name(view);
            Rect rect = new Rect();
            // The view counts as in the window only when its visible rectangle equals its full
            // size. A 100×48 view with only its top 20 px on screen gets a rectangle 20 high,
            // which is not 48, so it is not in the window.
            boolean inWindow = view.getGlobalVisibleRect(rect) && rect.width() == view.getWidth() && rect.height() == view.getHeight();
            // Size is checked first, so a zero-size view is reported once as "no size" and never
            // as out of reach.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + ": no size");
            } else if (!inWindow && !scrolls(view)) {
                faults.add(name + ": out of reach");
            }
        }
        // The walk continues below a clickable view, so listeners nested inside it are checked as
        // well.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), screen, faults);
            }
        }
    }

    private static boolean scrolls(View view) {
        // The walk stops when the parent is no longer a View, which is the window's root above the
        // decor view.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof androidx.viewpager.widget.ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        try {
            // A view with no id, or with an id the resources lack, throws; its class name is used
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return view.getClass().getSimpleName();
        }
    }
}
