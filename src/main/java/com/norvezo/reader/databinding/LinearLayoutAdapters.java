/*
 * Binds a LinearLayout's visibility and rebuilds its children from a list of alarms, one inflated
 * row per alarm showing its friendly name.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.R;

import java.util.List;

/**
 * Data binding adapters for <code>LinearLayout</code>.
 */
public class LinearLayoutAdapters {

    @BindingAdapter("indexVisibility")
    public static void bindIndexVisibility(LinearLayout pLayout, boolean pIsVisible) {
        // Delegates to ViewAdapters: true makes the layout VISIBLE, and false sets it GONE so it
        // takes no space.
        ViewAdapters.setViewVisibleOrGone(pLayout, pIsVisible);
    }

    @BindingAdapter("bindAlarms")
    public static void bindAlarms(@NonNull LinearLayout layout, List<Alarm> alarms) {
        // Clean up alarms view
        layout.removeAllViews();

        // Do nothing if there are no alarms
        if (alarms == null || alarms.isEmpty()) {
            // Old rows are removed first, so a null or empty list leaves the layout empty rather
            // than showing stale alarms.
            return;
        }

        for (Alarm alarm : alarms) {
            // Inflating with attachToRoot false applies the parent's LayoutParams without
            // attaching; addView below attaches the row once its text is set.
            View alarmView = LayoutInflater.from(layout.getContext()).inflate(R.layout.alarm_icon_name_item, layout, false);

            TextView alarmNameView = alarmView.findViewById(R.id.alarm_item_id);
            // The friendly name is resolved with the layout's context.
            alarmNameView.setText(alarm.getFriendlyName(layout.getContext()));

            layout.addView(alarmView);
        }
    }
}
