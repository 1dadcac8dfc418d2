/*
 * Inverse-binding listener for the magnetic alarm checkbox. When the checkbox changes, it reads
 * alarmEnabledMagnetic's checked state and stores it in the configuration model's enableMagnetic
 * ObservableBoolean.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaMagneticAlarmListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaMagneticAlarmListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The checked state is read first. If the binding has no model yet, or enableMagnetic is
        // null, the value is dropped and nothing else changes.
        boolean isChecked = binding.alarmEnabledMagnetic.isChecked();
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableBoolean enableMagnetic = loginViewModel.enableMagnetic;
            if (enableMagnetic != null) {
                enableMagnetic.set(isChecked);
            }
        }
    }
}
