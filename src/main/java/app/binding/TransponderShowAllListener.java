/*
 * Inverse-binding listener for the showAll checkbox of the transponder wizard's binding. Each
 * onChange reads the checked state and stores it in the view model's show-all-Bluetooth-devices
 * flag.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityTransponderWizardBindingImpl;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardViewModel;

public final class TransponderShowAllListener implements androidx.databinding.InverseBindingListener {
    public final ActivityTransponderWizardBindingImpl binding;

    public TransponderShowAllListener(ActivityTransponderWizardBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        boolean value = binding.showAll.isChecked();
        TransponderWizardViewModel transponderWizardViewModel = binding.mViewModel;
        // If no view model is bound, or its flag holder is null, the checked state is dropped and
        // nothing is stored.
        if (transponderWizardViewModel != null) {
                ObservableBoolean showAllBluetoothDevices = transponderWizardViewModel.getShowAllBluetoothDevices();
            if (showAllBluetoothDevices != null) {
                showAllBluetoothDevices.set(value);
            }
        }
    }
}
