package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the sequence text into the form data. */
public final class AssetSequenceWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the sequence text changes. The raw text goes into the form
     * with no parsing here.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetSequenceWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBindingImpl b = binding;
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(b.sequence);
        com.norvezo.common.ui.adapter.AssetFormData data = b.mAssetParameters;
        // A null form, field or LiveData drops the edit without error.
        if (data != null) {
            // binding now names the form field, shadowing the layout binding field.
            com.norvezo.common.ui.adapter.AssetTextField binding = data.getSequence();
            if (binding != null) {
                androidx.lifecycle.MutableLiveData<String> callback = binding.getTextValue();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    }
}
