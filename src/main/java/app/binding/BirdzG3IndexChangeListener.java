/*
 * Acts as the inverse half of a two-way binding on the G3 configuration screen. It copies the text
 * of the index field into the view model's index ObservableField, and data binding calls onChange
 * each time that text changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3IndexChangeListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;
    public BirdzG3IndexChangeListener(ActivityBirdzG3ConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is captured first, so the same value is used however the null checks below turn
        // out.
        final String value = TextViewBindingAdapter.getTextString(this.binding.index);
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        BirdzG3ConfigureViewModel vmViewModel = binding.mViewModel;
        // With no view model or no index field bound, the typed text is dropped silently and the
        // model keeps its last value.
        if (vmViewModel != null) {
            ObservableField<String> vmIndex = vmViewModel.getIndex();
            if (vmIndex != null) {
                vmIndex.set(value);
            }
        }
    }
}
