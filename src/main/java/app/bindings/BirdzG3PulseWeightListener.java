/*
 * Inverse-binding listener for the pulseWeight spinner. When the binding signals a change, it
 * copies the value returned by SpinnerBindingAdapter.captureSelectedValue into the view model's
 * pulse weight ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3PulseWeightListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;

    public BirdzG3PulseWeightListener(ActivityBirdzG3ConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        String spinnerSelectedValue = SpinnerBindingAdapter.captureSelectedValue(binding.pulseWeight);
        BirdzG3ConfigureViewModel loginViewModel = binding.mViewModel;
        // The view model may be absent and getPulseWeight may return null. In either case the
        // captured value is discarded and no exception is raised.
        if (loginViewModel != null) {
            ObservableField<String> pulseWeight = loginViewModel.getPulseWeight();
            if (pulseWeight != null) {
                pulseWeight.set(spinnerSelectedValue);
            }
        }
    }
}
