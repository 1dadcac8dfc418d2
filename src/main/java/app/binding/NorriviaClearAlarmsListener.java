/*
 * Inverse-binding listener for the clearAlarms checkbox of the configure screen's binding. Each
 * onChange reads whether the box is checked and stores that boolean in the bound configuration
 * model's clearAlarms field.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaClearAlarmsListener implements androidx.databinding.InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaClearAlarmsListener(ActivityNorriviaConfigureBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        boolean value = binding.clearAlarms.isChecked();
        NorriviaConfigurationModel configurationModel = binding.mConfigurationModel;
        // If no model is bound, or its clearAlarms holder is null, the checked state is not stored
        // anywhere.
        if (configurationModel != null) {
                ObservableBoolean clearAlarms = configurationModel.clearAlarms;
            if (clearAlarms != null) {
                clearAlarms.set(value);
            }
        }
    }
}
