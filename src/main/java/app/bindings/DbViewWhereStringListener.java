/*
 * Inverse-binding listener for the database view screen's where-string input. On each change it
 * pushes that input's current value into the view model's where-string ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityDbViewBinding;
import com.norvezo.reader.databinding.ActivityDbViewBindingImpl;
import com.norvezo.reader.screens.database.DbViewViewModel;

public final class DbViewWhereStringListener implements InverseBindingListener {
    public final ActivityDbViewBindingImpl binding;

    public DbViewWhereStringListener(ActivityDbViewBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityDbViewBinding binding = this.binding;
        // The view is whereString1 and the target field is getWhereString. If there is no view
        // model or no field, the new value is discarded.
        String whereString = r1.p_2.getTextString(binding.whereString1);
        DbViewViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
            ObservableField<String> whereString2 = viewModel.getWhereString();
            if (whereString2 != null) {
                whereString2.set(whereString);
            }
        }
    }
}
