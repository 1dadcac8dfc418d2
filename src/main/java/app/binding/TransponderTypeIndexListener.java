/*
 * Inverse-binding listener for the transponderTypes spinner of the transponder wizard's binding.
 * Each onChange reads the selected position and stores it in the view model's selected transponder
 * index.
 */
package app.binding;

import androidx.databinding.ObservableInt;

import com.norvezo.reader.databinding.ActivityTransponderWizardBindingImpl;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardViewModel;

public final class TransponderTypeIndexListener implements androidx.databinding.InverseBindingListener {
    public final ActivityTransponderWizardBindingImpl binding;

    public TransponderTypeIndexListener(ActivityTransponderWizardBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        // captureSelectedIndex returns -1 when nothing is selected, and that -1 is stored as well.
        // A missing view model or a null index holder stores nothing.
        int value = SpinnerSelection.captureSelectedIndex(binding.transponderTypes);
        TransponderWizardViewModel transponderWizardViewModel = binding.mViewModel;
        if (transponderWizardViewModel != null) {
                ObservableInt selectedTransponderIndex = transponderWizardViewModel.getSelectedTransponderIndex();
            if (selectedTransponderIndex != null) {
                selectedTransponderIndex.set(value);
            }
        }
    }
}
