package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the meter serial text into the form data. */
public final class AssetMeterSerialWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the meter serial text changes. It only writes to the form,
     * never back to the view.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetMeterSerialWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBindingImpl b = binding;
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(b.meterSerial);
        com.norvezo.common.ui.adapter.AssetFormData data = b.mAssetParameters;
        // A null form, field or LiveData drops the edit silently.
        if (data != null) {
            // From here binding names the form field, not the layout binding.
            com.norvezo.common.ui.adapter.AssetTextField binding = data.getMeterSerial();
            if (binding != null) {
                androidx.lifecycle.MutableLiveData<String> callback = binding.getTextValue();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    }
}
