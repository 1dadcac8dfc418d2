/*
 * Acts as the inverse half of a two-way binding on the configuration screen. It copies the checked
 * state of the tamper alarm toggle into the configuration model's tamper ObservableBoolean
 * whenever the toggle changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaTamperChangeListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;
    public NorriviaTamperChangeListener(ActivityNorriviaConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The checked state is read first, so it reflects the view when the change fired.
        final boolean value = this.binding.alarmEnabledTamper.isChecked();
        ActivityNorriviaConfigureBinding binding = this.binding;
        NorriviaConfigurationModel vmConfigurationModel = binding.mConfigurationModel;
        // A null model or tamper flag drops the update quietly, so the previous tamper setting
        // stays.
        if (vmConfigurationModel != null) {
            ObservableBoolean vmEnableTamper = vmConfigurationModel.enableTamper;
            if (vmEnableTamper != null) {
                vmEnableTamper.set(value);
            }
        }
    }
}
