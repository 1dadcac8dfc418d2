/*
 * Inverse-binding listener for the log period spinner. When the binding signals a change, it
 * writes the value returned by SpinnerBindingAdapter.captureSelectedValue into the configuration
 * model's loggingPeriod ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaLogPeriodListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaLogPeriodListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The spinner value is captured before the model checks. It is stored as a string, and it
        // is discarded when the model or loggingPeriod is null.
        String spinnerSelectedValue = SpinnerBindingAdapter.captureSelectedValue(binding.logPeriod);
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableField<String> loggingPeriod = loginViewModel.loggingPeriod;
            if (loggingPeriod != null) {
                loggingPeriod.set(spinnerSelectedValue);
            }
        }
    }
}
