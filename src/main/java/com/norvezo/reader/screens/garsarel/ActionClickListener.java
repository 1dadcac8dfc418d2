/*
 * Handles view clicks in one of two ways, chosen by the integer action code given at construction;
 * the target and argument are cast to whatever that action expects. Action 0 opens MapActivity for
 * the current meter of an AssetManagementFormFragment, so a location can be picked there. The map
 * screen gets the meter id, and it also gets the GPS field's current location as a preselected
 * point when that field differs from the meter's original data. Any other code shows a dialog on
 * the target Context with one EditText, whose positive button hands the EditText and the String
 * argument to PasswordDialogClickListener.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.adapter.AssetGpsField;
import com.norvezo.reader.MapActivity;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.ui.views.MeterGpsField;

import app.ui.dialogs.CancelOrDismissListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.action) {
            case 0:
                AssetManagementFormFragment assetManagementFormFragment = (AssetManagementFormFragment) target;
                GarsaRelSubViewModel baseGarsaRelState = assetManagementFormFragment.viewModel;
                // A missing view model or missing meter makes the click do nothing, ending at the
                // return below.
                Meter meter = baseGarsaRelState != null ? baseGarsaRelState.getMeter() : null;
                if (meter != null) {
                    Intent intent = new Intent(assetManagementFormFragment.requireActivity(), MapActivity.class);
                    intent.putExtra("CAN_SELECT_LOCATION", true);
                    intent.putExtra("meter_id", meter.getId());
                    // For action 0 the argument must be a MeterGpsField, or this cast throws
                    // ClassCastException.
                    MeterGpsField meterGpsField = (MeterGpsField) argument;
                    AssetGpsField assetFormMeterGps = meterGpsField.getAssetFormMeterGps();
                    // Only an edited location is preselected; an unaltered field opens the map
                    // without PRE_SELECTED_POINT.
                    if (assetFormMeterGps != null && assetFormMeterGps.isAlteredFromOriginalData(meter)) {
                        // The getter is called again, and each null along this chain just leaves
                        // the extra out rather than failing.
                        AssetGpsField assetFormMeterGps2 = meterGpsField.getAssetFormMeterGps();
                        if (assetFormMeterGps2 != null) {
                            LiveData<Location> locationValue = assetFormMeterGps2.getLocationValue();
                            if (locationValue != null) {
                                Location location = (Location) locationValue.getValue();
                                if (location != null) {
                                    intent.putExtra("PRE_SELECTED_POINT", location);
                                }
                            }
                        }
                    }
                    // The map's result comes back to the fragment's onActivityResult under request
                    // code 1.
                    assetManagementFormFragment.startActivityForResult(intent, 1);
                    return;
                }
                return;
            default:
                // The default branch covers every code other than 0, so here the target must be a
                // Context and the argument a String.
                Context context = (Context) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(2131821078);
                EditText editText = new EditText(context);
                editText.setInputType(129);
                builder.setView((View) editText);
                builder.setNegativeButton(2131820831, new CancelOrDismissListener(12));
                builder.setPositiveButton(2131821826, new PasswordDialogClickListener(context, editText, (String) argument));
                builder.show();
                return;
        }
    }
}
