/*
 * Inverse-binding listener for the pulseWeight spinner of the configure screen's binding. Each
 * onChange reads the selected item and stores it in the bound configuration model's pulseWeight
 * field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaPulseWeightListener implements androidx.databinding.InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaPulseWeightListener(ActivityNorriviaConfigureBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        // captureSelectedValue casts the selected item to String, so the spinner must hold
        // strings. With nothing selected the value is null, and a bound model stores that null.
        String value = SpinnerSelection.captureSelectedValue(binding.pulseWeight);
        NorriviaConfigurationModel configurationModel = binding.mConfigurationModel;
        if (configurationModel != null) {
                ObservableField<String> pulseWeight = configurationModel.pulseWeight;
            if (pulseWeight != null) {
                pulseWeight.set(value);
            }
        }
    }
}
