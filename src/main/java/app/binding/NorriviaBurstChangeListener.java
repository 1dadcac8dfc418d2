/*
 * Acts as the inverse half of a two-way binding on the configuration screen. It copies the checked
 * state of the burst alarm toggle into the configuration model's burst ObservableBoolean each time
 * the toggle changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaBurstChangeListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;
    public NorriviaBurstChangeListener(ActivityNorriviaConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The checked state is read before the model is checked, so it reflects the view at the
        // moment of change.
        final boolean value = this.binding.alarmEnabledBurst.isChecked();
        ActivityNorriviaConfigureBinding binding = this.binding;
        NorriviaConfigurationModel vmConfigurationModel = binding.mConfigurationModel;
        // A null model or flag drops the change quietly, so the model keeps its previous burst
        // setting.
        if (vmConfigurationModel != null) {
            ObservableBoolean vmEnableBurst = vmConfigurationModel.enableBurst;
            if (vmEnableBurst != null) {
                vmEnableBurst.set(value);
            }
        }
    }
}
