/*
 * Inverse-binding listener for the burst alarm checkbox. When the checkbox changes, it reads
 * alarmEnabledBurst's checked state and stores it in the configuration model's enableBurst
 * ObservableBoolean.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaBurstAlarmListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaBurstAlarmListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The checked state is read first. If the binding has no model yet, or enableBurst is
        // null, the value is dropped and nothing else changes.
        boolean isChecked = binding.alarmEnabledBurst.isChecked();
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableBoolean enableBurst = loginViewModel.enableBurst;
            if (enableBurst != null) {
                enableBurst.set(isChecked);
            }
        }
    }
}
