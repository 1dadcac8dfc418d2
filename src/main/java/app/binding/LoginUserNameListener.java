/*
 * Inverse-binding listener for the userName field of ActivityLoginBindingImpl. Each onChange reads
 * the field's current text as a string and stores it in the bound LoginViewModel's userName field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.norvezo.reader.databinding.ActivityLoginBindingImpl;
import com.norvezo.reader.screens.login.LoginViewModel;

public final class LoginUserNameListener implements androidx.databinding.InverseBindingListener {
    public final ActivityLoginBindingImpl binding;

    public LoginUserNameListener(ActivityLoginBindingImpl viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.userName);
        LoginViewModel loginViewModel = binding.mLoginViewModel;
        // If no view model is bound yet, or its userName field is null, the text is dropped and
        // nothing is stored.
        if (loginViewModel != null) {
                ObservableField<String> userName = loginViewModel.userName;
            if (userName != null) {
                userName.set(value);
            }
        }
    }
}
