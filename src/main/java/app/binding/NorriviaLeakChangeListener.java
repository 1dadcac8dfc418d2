/*
 * Acts as the inverse half of a two-way binding on the configuration screen. It copies the checked
 * state of the leak alarm toggle into the configuration model's leak ObservableBoolean whenever
 * the toggle changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaLeakChangeListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;
    public NorriviaLeakChangeListener(ActivityNorriviaConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The toggle state is captured first, so it reflects the view at the moment the change
        // fired.
        final boolean value = this.binding.alarmEnabledLeak.isChecked();
        ActivityNorriviaConfigureBinding binding = this.binding;
        NorriviaConfigurationModel vmConfigurationModel = binding.mConfigurationModel;
        // A missing model or flag skips the write without throwing, so the previous leak setting
        // stays.
        if (vmConfigurationModel != null) {
            ObservableBoolean vmEnableLeak = vmConfigurationModel.enableLeak;
            if (vmEnableLeak != null) {
                vmEnableLeak.set(value);
            }
        }
    }
}
