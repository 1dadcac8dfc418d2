/*
 * Inverse-binding listener for the macAddressSwitch of the transponder wizard's binding. Each
 * onChange reads the switch's checked state and stores it in the view model's MAC address mode
 * LiveData.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.norvezo.reader.databinding.ActivityTransponderWizardBindingImpl;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardViewModel;

public final class TransponderMacAddressListener implements androidx.databinding.InverseBindingListener {
    public final ActivityTransponderWizardBindingImpl binding;

    public TransponderMacAddressListener(ActivityTransponderWizardBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        boolean value = binding.macAddressSwitch.isChecked();
        TransponderWizardViewModel transponderWizardViewModel = binding.mViewModel;
        if (transponderWizardViewModel != null) {
                MutableLiveData<Boolean> macAddressModeEnabled = transponderWizardViewModel.getMacAddressModeEnabled();
            if (macAddressModeEnabled != null) {
                // setValue must run on the main thread and notifies active observers at once. With
                // no view model or a null LiveData, nothing is stored.
                macAddressModeEnabled.setValue(value);
            }
        }
    }
}
