package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the MIU text into the form data. */
public final class AssetMiuWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange whenever the MIU text changes. The text is copied into the form
     * and never written back.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetMiuWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBindingImpl b = binding;
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(b.miu);
        com.norvezo.common.ui.adapter.AssetFormData data = b.mAssetParameters;
        // Any null link in form data, field or LiveData drops the edit without error.
        if (data != null) {
            // binding here is the form field, shadowing the field above.
            com.norvezo.common.ui.adapter.AssetTextField binding = data.getMiu();
            if (binding != null) {
                androidx.lifecycle.MutableLiveData<String> callback = binding.getTextValue();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    }
}
