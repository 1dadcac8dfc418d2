/*
 * Inverse-binding listener for the logPeriod spinner of the configure screen's binding. Each
 * onChange reads the selected item and stores it in the bound configuration model's loggingPeriod
 * field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaLogPeriodListener implements androidx.databinding.InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaLogPeriodListener(ActivityNorriviaConfigureBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        // captureSelectedValue casts the selected item to String, so the spinner must hold
        // strings. With nothing selected the value is null, and a bound model stores that null.
        String value = SpinnerSelection.captureSelectedValue(binding.logPeriod);
        NorriviaConfigurationModel configurationModel = binding.mConfigurationModel;
        if (configurationModel != null) {
                ObservableField<String> loggingPeriod = configurationModel.loggingPeriod;
            if (loggingPeriod != null) {
                loggingPeriod.set(value);
            }
        }
    }
}
