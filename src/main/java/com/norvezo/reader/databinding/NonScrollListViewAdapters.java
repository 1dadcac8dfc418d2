package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.ui.adapter.AlarmAdapter;
import com.norvezo.reader.ui.views.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class NonScrollListViewAdapters {
    @BindingAdapter("bindList")
    public static void bindList(@NonNull NonScrollListView view, List<Alarm> alarms) {
        // A null list becomes an empty one, so the view always gets an adapter and shows no rows.
        if (alarms == null) {
            alarms = new ArrayList<>();
        }

        // TODO We might want to make this more generic so we can bind arbitrary ListViews
        AlarmAdapter adapter = new AlarmAdapter(view.getContext(), alarms);
        // A new adapter is created on every binding.
        view.setAdapter(adapter);
    }
}
