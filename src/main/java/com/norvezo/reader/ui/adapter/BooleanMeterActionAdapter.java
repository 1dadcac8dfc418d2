/*
 * Shows BooleanMeterAction items in the yes/no/unable-to-verify layout, filling each row through
 * BindingArrayAdapter's bindItem hook.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.YesNoUnableToVerifyMeterActionBinding;

public class BooleanMeterActionAdapter extends BindingArrayAdapter {

    public BooleanMeterActionAdapter(Context context, ObservableArrayList<BooleanMeterAction> items) {
        super(context, R.layout.yes_no_unable_to_verify_meter_action, (ObservableArrayList) items);
    }

    @Override
    public final void bindItem(Object obj, ViewDataBinding binding) {
        // Both casts assume every item is a BooleanMeterAction and every binding was made from the
        // layout passed to super; anything else throws ClassCastException.
        BooleanMeterAction vm = (BooleanMeterAction) obj;
        YesNoUnableToVerifyMeterActionBinding b = (YesNoUnableToVerifyMeterActionBinding) binding;
        b.setMeterActionVM(vm);
        b.setRadioGroupEnabled(vm.getRadioGroupEnabled());
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

}
