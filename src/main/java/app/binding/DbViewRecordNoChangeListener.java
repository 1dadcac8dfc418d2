/*
 * Acts as the inverse half of a two-way binding on the database view screen. It copies the
 * record-number text field into the view model's record-number string, kept as raw text; data
 * binding calls onChange on every edit.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.ActivityDbViewBinding;
import com.norvezo.reader.databinding.ActivityDbViewBindingImpl;
import com.norvezo.reader.screens.database.DbViewViewModel;

public final class DbViewRecordNoChangeListener implements InverseBindingListener {
    public final ActivityDbViewBindingImpl binding;
    public DbViewRecordNoChangeListener(ActivityDbViewBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The raw text is read before the model is checked, so it is captured even when nothing
        // receives it.
        final String value = TextViewBindingAdapter.getTextString(this.binding.recordNo);
        ActivityDbViewBinding binding = this.binding;
        DbViewViewModel vmViewModel = binding.mViewModel;
        // With no view model or field bound, the edit is dropped quietly and the model keeps its
        // previous string.
        if (vmViewModel != null) {
            ObservableField<String> vmRecordNumberString = vmViewModel.getRecordNumberString();
            if (vmRecordNumberString != null) {
                vmRecordNumberString.set(value);
            }
        }
    }
}
