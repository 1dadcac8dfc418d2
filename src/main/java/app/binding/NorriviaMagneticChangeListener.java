/*
 * Acts as the inverse half of a two-way binding on the configuration screen. It copies the checked
 * state of the magnetic alarm toggle into the configuration model's magnetic ObservableBoolean
 * whenever the toggle changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaMagneticChangeListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;
    public NorriviaMagneticChangeListener(ActivityNorriviaConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The toggle state is captured up front, so it matches the view at the moment of change.
        final boolean value = this.binding.alarmEnabledMagnetic.isChecked();
        ActivityNorriviaConfigureBinding binding = this.binding;
        NorriviaConfigurationModel vmConfigurationModel = binding.mConfigurationModel;
        // Without a bound model or magnetic flag the change is ignored silently, and the earlier
        // setting remains.
        if (vmConfigurationModel != null) {
            ObservableBoolean vmEnableMagnetic = vmConfigurationModel.enableMagnetic;
            if (vmEnableMagnetic != null) {
                vmEnableMagnetic.set(value);
            }
        }
    }
}
