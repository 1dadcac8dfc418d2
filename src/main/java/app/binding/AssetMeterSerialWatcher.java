/*
 * Two-way binding callback that pushes the meter serial control's text into the form model's meter
 * serial field after each change. The form data is read from the binding's mAssetParameters on
 * every call, then the field and its text LiveData are fetched in turn. If any of the three is
 * null, nothing is written.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the meter serial text into the form data. */
public final class AssetMeterSerialWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * Only the binding is kept, so each change reads whatever form data the binding holds at that
     * moment.
     */
    public AssetMeterSerialWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.meterSerial);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getMeterSerial();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // Must run on the main thread, as LiveData.setValue throws elsewhere.
                    liveData.setValue(value);
                }
            }
        }
    }
}
