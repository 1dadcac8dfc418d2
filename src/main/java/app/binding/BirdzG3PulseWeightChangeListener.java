/*
 * Acts as the inverse half of a two-way binding on the G3 configuration screen. It takes the value
 * captured from the pulse-weight spinner and stores it as a string in the view model's
 * pulse-weight ObservableField.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3PulseWeightChangeListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;
    public BirdzG3PulseWeightChangeListener(ActivityBirdzG3ConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The spinner value is captured first, so the null checks below decide only whether it is
        // stored.
        final String value = SpinnerSelection.captureSelectedValue(this.binding.pulseWeight);
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        BirdzG3ConfigureViewModel vmViewModel = binding.mViewModel;
        // A null view model or pulse-weight field drops the change without an error, so the
        // previous value stays in the model.
        if (vmViewModel != null) {
            ObservableField<String> vmPulseWeight = vmViewModel.getPulseWeight();
            if (vmPulseWeight != null) {
                vmPulseWeight.set(value);
            }
        }
    }
}
