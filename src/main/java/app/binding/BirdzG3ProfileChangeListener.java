/*
 * Acts as the inverse half of a two-way binding on the G3 configuration screen. It takes the value
 * captured from the profile spinner and stores it as a string in the view model's G3 profile
 * ObservableField.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public final class BirdzG3ProfileChangeListener implements InverseBindingListener {
    public final ActivityBirdzG3ConfigureBindingImpl binding;
    public BirdzG3ProfileChangeListener(ActivityBirdzG3ConfigureBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The value is taken from the spinner before the model is looked up, so it is captured
        // even when no model receives it.
        final String value = SpinnerSelection.captureSelectedValue(this.binding.configProfile);
        ActivityBirdzG3ConfigureBinding binding = this.binding;
        BirdzG3ConfigureViewModel vmViewModel = binding.mViewModel;
        // A missing view model or profile field ends the update quietly and leaves the stored
        // profile unchanged.
        if (vmViewModel != null) {
            ObservableField<String> vmG3Profile = vmViewModel.getG3Profile();
            if (vmG3Profile != null) {
                vmG3Profile.set(value);
            }
        }
    }
}
