/*
 * Acts as the inverse half of a two-way binding on the database view screen. It copies the
 * where-string input's text into the view model's where-string ObservableField each time data
 * binding reports a text change.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.ActivityDbViewBinding;
import com.norvezo.reader.databinding.ActivityDbViewBindingImpl;
import com.norvezo.reader.screens.database.DbViewViewModel;

public final class DbViewWhereStringChangeListener implements InverseBindingListener {
    public final ActivityDbViewBindingImpl binding;
    public DbViewWhereStringChangeListener(ActivityDbViewBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before any null check, so it is captured whatever the outcome of those
        // checks.
        final String value = TextViewBindingAdapter.getTextString(this.binding.whereString1);
        ActivityDbViewBinding binding = this.binding;
        DbViewViewModel vmViewModel = binding.mViewModel;
        // A missing view model or field skips the update silently, so the model's previous where
        // string remains.
        if (vmViewModel != null) {
            ObservableField<String> vmWhereString = vmViewModel.getWhereString();
            if (vmWhereString != null) {
                vmWhereString.set(value);
            }
        }
    }
}
