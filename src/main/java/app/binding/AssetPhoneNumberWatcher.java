/*
 * Two-way binding callback that writes the phone number control's text into the form model's phone
 * number field whenever it changes. The form data comes from the binding's mAssetParameters at the
 * time of the change, and the value goes into the field's text LiveData. A null form, field or
 * LiveData means the edit is not recorded.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the phone number text into the form data. */
public final class AssetPhoneNumberWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * Holding the binding means the form data is looked up on each change, not fixed at
     * construction.
     */
    public AssetPhoneNumberWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.phonenumber);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getPhoneNumber();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // LiveData.setValue has to be called on the main thread, and active observers
                    // see the new text at once.
                    liveData.setValue(value);
                }
            }
        }
    }
}
