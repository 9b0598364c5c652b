/*
 * Wraps the alarm_clock_item_layout view tree, whose root is a LinearLayout, and exposes its
 * toggle and time text as typed final fields. Both inflate overloads end in bind, which looks up
 * each required child by id and either builds the holder or throws, so an instance only exists
 * with both fields set.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AlarmClockItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleButton alarmClockItemIdSwitch;

    @NonNull
    public final TextView alarmClockItemIdTime;

    private AlarmClockItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleButton alarmClockItemIdSwitch, @NonNull TextView alarmClockItemIdTime) {
        this.rootView = rootView;
        this.alarmClockItemIdSwitch = alarmClockItemIdSwitch;
        this.alarmClockItemIdTime = alarmClockItemIdTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout params from it but still
        // return the layout's own root. Adding it by hand afterwards keeps bind working on that
        // root rather than on parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.alarm_clock_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmClockItemLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.alarm_clock_item_id_switch;
            ToggleButton alarmClockItemIdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (alarmClockItemIdSwitch == null) {
                break missingId;
            }

            id = R.id.alarm_clock_item_id_time;
            TextView alarmClockItemIdTime = ViewBindings.findChildViewById(rootView, id);
            if (alarmClockItemIdTime == null) {
                break missingId;
            }

            // The cast needs rootView to be the layout's LinearLayout root; any other view type
            // fails here with ClassCastException.
            return new AlarmClockItemLayoutBinding((LinearLayout) rootView, alarmClockItemIdSwitch, alarmClockItemIdTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If only alarm_clock_item_id_time is absent, id still holds that constant and the message
        // ends with a name of the form package:id/alarm_clock_item_id_time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
