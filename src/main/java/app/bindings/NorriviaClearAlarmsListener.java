/*
 * Inverse-binding listener for the clear-alarms checkbox. When the checkbox changes, it reads
 * clearAlarms' checked state and stores it in the configuration model's clearAlarms
 * ObservableBoolean.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaClearAlarmsListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaClearAlarmsListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The checked state is read first. If the binding has no model yet, or the clearAlarms
        // field is null, the value is dropped and nothing else changes.
        boolean isChecked = binding.clearAlarms.isChecked();
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableBoolean clearAlarms = loginViewModel.clearAlarms;
            if (clearAlarms != null) {
                clearAlarms.set(isChecked);
            }
        }
    }
}
