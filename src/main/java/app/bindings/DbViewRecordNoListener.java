/*
 * Inverse-binding listener for the database view screen's record number input. On each change it
 * writes the input's current value into the view model's record number string field.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityDbViewBinding;
import com.norvezo.reader.databinding.ActivityDbViewBindingImpl;
import com.norvezo.reader.screens.database.DbViewViewModel;

public final class DbViewRecordNoListener implements InverseBindingListener {
    public final ActivityDbViewBindingImpl binding;

    public DbViewRecordNoListener(ActivityDbViewBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityDbViewBinding binding = this.binding;
        // The value comes from r1.p_2.getTextString on recordNo. It is stored as a string, not
        // parsed, and it is dropped when the view model or its field is null.
        String recordString = r1.p_2.getTextString(binding.recordNo);
        DbViewViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
            ObservableField<String> recordNumberString = viewModel.getRecordNumberString();
            if (recordNumberString != null) {
                recordNumberString.set(recordString);
            }
        }
    }
}
