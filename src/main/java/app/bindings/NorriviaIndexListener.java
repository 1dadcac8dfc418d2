/*
 * Inverse-binding listener for the configuration screen's index view. When the view changes, it
 * copies the view's current value into the configuration model's index ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaIndexListener implements InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaIndexListener(ActivityNorriviaConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityNorriviaConfigureBinding binding = this.binding;
        // The value comes from r1.p_2.getTextString on the index view and is stored as a string. A
        // missing model or a null index field causes the value to be dropped.
        String indexString = r1.p_2.getTextString(binding.index);
        NorriviaConfigurationModel loginViewModel = binding.mViewModel;

        if(loginViewModel != null) {
            ObservableField<String> index = loginViewModel.index;
            if (index != null) {
                index.set(indexString);
            }
        }
    }
}
