/*
 * Sets up a RecyclerView with a vertical LinearLayoutManager and a ReadInfoAdapter built from
 * historical reads, a meter and a power-records flag; all three attributes must be bound for the
 * adapter to apply.
 */
package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.ui.adapter.ReadInfoAdapter;

public class RecyclerViewAdapters {
    @BindingAdapter(value = {"bindList", "meter", "showPowerRecords"})
    public static void bindList(@NonNull RecyclerView view, HistoricalReads reads, Meter meter, Boolean showPowerRecords) {
        // A new layout manager and adapter are created on every binding pass rather than updating
        // the existing ones.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));

        ReadInfoAdapter adapter = new ReadInfoAdapter(reads, meter, showPowerRecords);
        view.setAdapter(adapter);
    }

}
