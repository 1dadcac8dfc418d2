package com.norvezo.reader.screens.transponders.wizard;

import androidx.databinding.Observable;

import com.norvezo.reader.db.model.TransponderType;

/**
 * Side effects when a new transponder type is selected:
 * set the BLE flag, refresh the device list, clear the MAC field, and decide whether to
 * surface the MAC-address input.
 */
public final class TransponderTypeListener extends Observable.OnPropertyChangedCallback {
    public final TransponderWizardViewModel viewModel;

    public TransponderTypeListener(TransponderWizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        TransponderWizardViewModel vm = viewModel;
        TransponderType selected = this.viewModel.safeGetItem(
                vm.getTransponderTypes().getValue(),
                vm.getSelectedTransponderIndex().get());
        // A null item leaves every wizard flag and field unchanged.
        if (selected == null) return;

        vm.isBle().set(selected.isBle());
        vm.refreshDeviceList();
        vm.getMacAddressText().setValue("");

        // Only BridetraRdcMotion offers the MAC-address input; every other type forces both MAC flags
        // off.
        boolean showMacAddress = selected == TransponderType.BridetraRdcMotion;
        vm.getShowMacAddressSwitch().setValue(showMacAddress);
        if (showMacAddress) {
            // Order matters: the display flag takes the previous mode value (false if unset)
            // before mode is switched on, so the text field shows only if MAC mode was already
            // enabled.
            vm.getDisplayMacAddressText().setValue(
                    vm.getMacAddressModeEnabled().getValue() != null
                            ? vm.getMacAddressModeEnabled().getValue()
                            : Boolean.FALSE);
            vm.getMacAddressModeEnabled().setValue(Boolean.TRUE);
        } else {
            vm.getMacAddressModeEnabled().setValue(Boolean.FALSE);
            vm.getDisplayMacAddressText().setValue(Boolean.FALSE);
        }

        // Notified explicitly because setting an already empty value on an ObservableField fires
        // no change.
        vm.getErrorMessage().set("");
        vm.getErrorMessage().notifyChange();
    }
}
