/*
 * Inverse-binding listener for the leak alarm checkbox. When the checkbox changes, it reads
 * alarmEnabledLeak's checked state and stores it in the configuration model's enableLeak
 * ObservableBoolean.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaLeakAlarmListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaLeakAlarmListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The checked state is read first. If the binding has no model yet, or enableLeak is null,
        // the value is dropped and nothing else changes.
        boolean isChecked = binding.alarmEnabledLeak.isChecked();
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;
        if (loginViewModel != null) {
            ObservableBoolean enableLeak = loginViewModel.enableLeak;
            if (enableLeak != null) {
                enableLeak.set(isChecked);
            }
        }
    }
}
