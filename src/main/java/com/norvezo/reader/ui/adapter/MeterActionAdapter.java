/*
 * Lists yes, no or unable-to-verify meter actions through data binding. Each row binds its
 * BooleanMeterAction as the view model and takes the enabled state of its radio group from that
 * action.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.YesNoUnableToVerifyMeterActionBinding;

public class MeterActionAdapter extends BindingArrayAdapter {

    public MeterActionAdapter(Context context, ObservableArrayList<BooleanMeterAction> items) {
        // The raw cast lets the typed action list pass as the base class's list of objects.
        super(context, R.layout.yes_no_unable_to_verify_meter_action, (ObservableArrayList) items);
    }

    @Override
    public final void bindItem(Object rawItem, ViewDataBinding rawBinding) {
        BooleanMeterAction item = (BooleanMeterAction) rawItem;
        YesNoUnableToVerifyMeterActionBinding binding = (YesNoUnableToVerifyMeterActionBinding) rawBinding;
        binding.setMeterActionVM(item);
        binding.setRadioGroupEnabled(item.getRadioGroupEnabled());
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
