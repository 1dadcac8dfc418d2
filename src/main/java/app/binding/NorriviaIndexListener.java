/*
 * Inverse-binding listener for the index text field of the configure screen's binding. Each
 * onChange reads the field's text as a string and stores it in the bound configuration model's
 * index field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.model.NorriviaConfigurationModel;

public final class NorriviaIndexListener implements androidx.databinding.InverseBindingListener {
    public final ActivityNorriviaConfigureBindingImpl binding;

    public NorriviaIndexListener(ActivityNorriviaConfigureBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.index);
        NorriviaConfigurationModel configurationModel = binding.mConfigurationModel;
        // An empty field is stored as an empty string. If no model is bound, or its index holder
        // is null, nothing is stored.
        if (configurationModel != null) {
                ObservableField<String> index = configurationModel.index;
            if (index != null) {
                index.set(value);
            }
        }
    }
}
