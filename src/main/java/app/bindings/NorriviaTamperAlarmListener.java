/*
 * Inverse-binding listener for the tamper alarm checkbox. When the checkbox changes, it reads
 * alarmEnabledTamper's checked state and stores it in the configuration model's enableTamper
 * ObservableBoolean.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaTamperAlarmListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaTamperAlarmListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The checked state is read first. If the binding has no model yet, or enableTamper is
        // null, the value is dropped and nothing else changes.
        boolean isChecked = binding.alarmEnabledTamper.isChecked();
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableBoolean enableTamper = loginViewModel.enableTamper;
            if (enableTamper != null) {
                enableTamper.set(isChecked);
            }
        }
    }
}
