package com.norvezo.reader.screens.garsarel;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.adapter.AssetGpsField;
import com.norvezo.reader.MapActivity;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.ui.views.MeterGpsField;

import org.slf4j.Logger;

/**
 * One listener class for two actions. Action 0 opens the map for an asset form fragment held in
 * source, with extra as its MeterGpsField. Any other value shows a password prompt, with source as
 * a Context and extra as a String.
 */
public final class MeterGpsClickListener implements View.OnClickListener {
    public final int action;
    public final Object source;
    public final Object extra;

    public MeterGpsClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object source = this.source;
        switch (this.action) {
            case 0: {
                AssetManagementFormFragment fragment = (AssetManagementFormFragment) source;
                GarsaRelSubViewModel viewModel = fragment.viewModel;
                Meter meter;
                if (viewModel != null) {
                    meter = viewModel.getMeter();
                } else {
                    meter = null;
                }
                // Nothing happens when the view model or its meter is null.
                if (meter != null) {
                    Intent intent = new Intent(fragment.requireActivity(), MapActivity.class);
                    intent.putExtra("CAN_SELECT_LOCATION", true);
                    intent.putExtra("meter_id", meter.getId());
                    MeterGpsField field = (MeterGpsField) extra;
                    AssetGpsField assetFormMeterGps = field.getAssetFormMeterGps();
                    // preselect the edited location when it differs from the stored meter data
                    if (assetFormMeterGps != null && assetFormMeterGps.isAlteredFromOriginalData(meter)) {
                        AssetGpsField alteredMeterGps = field.getAssetFormMeterGps();
                        if (alteredMeterGps != null) {
                            LiveData locationValue = alteredMeterGps.getLocationValue();
                            if (locationValue != null) {
                                Location value = (Location) locationValue.getValue();
                                if (value != null) {
                                    intent.putExtra("PRE_SELECTED_POINT", value);
                                }
                            }
                        }
                    }
                    // The result returns to the fragment under request code 1, not to the
                    // activity.
                    fragment.startActivityForResult(intent, 1);
                }
                return;
            }
            default: {
                Logger logger = GarsaRelFragment.log;
                Context context = (Context) source;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(2131821046);
                EditText text = new EditText(context);
                // text input with password variation
                text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                builder.setView(text);
                builder.setNegativeButton(2131820834, new dialogs.ButtonClickListener(11));
                // The positive button hands the context, the input field and extra to
                // PasswordConfirmListener. The negative button is handled separately.
                builder.setPositiveButton(2131821711, new PasswordCheckClickListener(context, text, (String) extra));
                builder.show();
                return;
            }
        }
    }
}
