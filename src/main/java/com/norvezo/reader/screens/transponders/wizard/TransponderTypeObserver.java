/*
 * Reacts to a property change by reconfiguring the wizard view model for the transponder type at
 * the selected index: the BLE flag, the device list, the MAC address input and switch, and the
 * error message.
 */
package com.norvezo.reader.screens.transponders.wizard;

import androidx.databinding.Observable;

import com.norvezo.reader.db.model.TransponderType;

public final class TransponderTypeObserver extends Observable.OnPropertyChangedCallback {
    public final TransponderWizardViewModel viewModel;

    public TransponderTypeObserver(TransponderWizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Make sure the correct input options are made available based on the selected transponder type.
     */
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // If safeGetItem returns null for this list and index, nothing is changed.
        TransponderType transponderType = viewModel.safeGetItem(viewModel.getTransponderTypes().getValue(), viewModel.getSelectedTransponderIndex().get());
        if (transponderType == null) { return; }

        viewModel.isBle().set(transponderType.isBle());
        viewModel.refreshDeviceList();
        viewModel.getMacAddressText().setValue("");

        boolean isMotionLite = transponderType == TransponderType.BridetraRdcMotion;
        viewModel.getShowMacAddressSwitch().setValue(isMotionLite);
        if (isMotionLite) {
            // The display flag copies the old mode value, with null read as false, before the mode
            // is forced to true. Swapping the two lines would always show the text.
            viewModel.getDisplayMacAddressText().setValue(viewModel.getMacAddressModeEnabled().getValue() == null ? false : viewModel.getMacAddressModeEnabled().getValue());
            viewModel.getMacAddressModeEnabled().setValue(true);
        } else {
            viewModel.getMacAddressModeEnabled().setValue(false);
            viewModel.getDisplayMacAddressText().setValue(false);
        }

        viewModel.getErrorMessage().set("");
        // set("") only notifies when the value actually changes, so notifyChange makes listeners
        // refresh even if the message was already empty.
        viewModel.getErrorMessage().notifyChange();
    }

}
