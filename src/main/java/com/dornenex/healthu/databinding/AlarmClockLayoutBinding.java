/*
 * Holds the alarm_clock_layout tree: a LinearLayout root and one required RecyclerView child.
 * Every inflate path funnels into bind, which either finds that child or throws, so a holder is
 * never built with a missing list.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AlarmClockLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView alarmClockIdContent;

    private AlarmClockLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView alarmClockIdContent) {
        this.rootView = rootView;
        this.alarmClockIdContent = alarmClockIdContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmClockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater, so it returns the layout root
        // itself. The explicit addView then attaches it when asked, and attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.alarm_clock_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmClockLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.alarm_clock_id_content;
            RecyclerView alarmClockIdContent = ViewBindings.findChildViewById(rootView, id);
            if (alarmClockIdContent == null) {
                break missingId;
            }

            // rootView must be the LinearLayout root of this layout; passing a different view type
            // fails on this cast.
            return new AlarmClockLayoutBinding((LinearLayout) rootView, alarmClockIdContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With only one lookup, any failure names alarm_clock_id_content, as
        // package:id/alarm_clock_id_content.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
