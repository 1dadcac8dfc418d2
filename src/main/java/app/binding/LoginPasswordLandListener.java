/*
 * Inverse-binding listener for the password field of ActivityLoginBindingLandImpl. Each onChange
 * reads the field's current text as a string and stores it in the bound LoginViewModel's password
 * field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityLoginBindingLandImpl;
import com.norvezo.reader.screens.login.LoginViewModel;

public final class LoginPasswordLandListener implements androidx.databinding.InverseBindingListener {
    public final ActivityLoginBindingLandImpl binding;

    public LoginPasswordLandListener(ActivityLoginBindingLandImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.password);
        LoginViewModel loginViewModel = binding.mLoginViewModel;
        // If no view model is bound yet, or its password field is null, the text is dropped and
        // nothing is stored.
        if (loginViewModel != null) {
                ObservableField<String> password = loginViewModel.password;
            if (password != null) {
                password.set(value);
            }
        }
    }
}
