/*
 * Data-binding adapter for the android:meterActions layout attribute: each time the binding
 * applies it, a new MeterActionAdapter over the observable list replaces the list view's adapter.
 */
package com.norvezo.reader.model;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.reader.ui.adapter.MeterActionAdapter;
import com.norvezo.reader.ui.views.AdapterLinearLayout;

public class ListBindings {

    @BindingAdapter("android:meterActions")
    public static void bindList(AdapterLinearLayout list, ObservableArrayList<BooleanMeterAction> meterActions) {
        MeterActionAdapter adapter = new MeterActionAdapter(list.getContext(), meterActions);
        list.setAdapter(adapter);
    }
}
