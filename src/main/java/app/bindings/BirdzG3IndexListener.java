/*
 * Inverse-binding listener for the configure binding's index view. When the view reports a change,
 * it copies that view's value into the view model's index ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3IndexListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;

    public BirdzG3IndexListener(ActivityBirdzG3ConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        // The value comes from r1.p_2.getTextString and is read before any null checks. If there
        // is no view model, or getIndex returns null, the new value is dropped.
        String indexString = r1.p_2.getTextString(binding.index);
        BirdzG3ConfigureViewModel loginViewModel = binding.mViewModel;

        if(loginViewModel != null) {
            ObservableField<String> index = loginViewModel.getIndex();
            if (index != null) {
                index.set(indexString);
            }
        }
    }
}
