/*
 * Inverse-binding listener for the configProfile spinner. When the binding signals a change, it
 * stores the spinner's current value, as returned by SpinnerBindingAdapter.captureSelectedValue,
 * in the view model's G3 profile ObservableField.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3ProfileListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;

    public BirdzG3ProfileListener(ActivityBirdzG3ConfigureBindingImpl v) {
        this.binding = v;
    }

    @Override
    public void onChange() {
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        String spinnerSelectedValue = SpinnerBindingAdapter.captureSelectedValue(binding.configProfile);
        BirdzG3ConfigureViewModel loginViewModel = binding.mViewModel;
        // The view model may be absent and getG3Profile may return null. In either case the
        // captured selection is discarded and nothing else changes.
        if (loginViewModel != null) {
            ObservableField<String> g3Profile = loginViewModel.getG3Profile();
            if (g3Profile != null) {
                g3Profile.set(spinnerSelectedValue);
            }
        }
    }
}
