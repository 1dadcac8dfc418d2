/*
 * Binds a list of boolean meter actions to an AdapterLinearLayout by giving it a new
 * BooleanMeterActionAdapter, built from the layout's own context and that list, on each call.
 */
package com.norvezo.reader.model;

import androidx.databinding.ObservableArrayList;

import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.reader.ui.adapter.BooleanMeterActionAdapter;
import com.norvezo.reader.ui.views.AdapterLinearLayout;

public class MeterActionBindings {
    public static void bindList(AdapterLinearLayout layout, ObservableArrayList<BooleanMeterAction> meterActions) {
        layout.setAdapter( new BooleanMeterActionAdapter(layout.getContext(), meterActions));
    }
}
