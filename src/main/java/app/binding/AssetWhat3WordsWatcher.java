package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the what3words text into the form data. */
public final class AssetWhat3WordsWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the what3words text changes. The text is stored as typed,
     * with no checks here.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetWhat3WordsWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBindingImpl b = binding;
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(b.what3words);
        com.norvezo.common.ui.adapter.AssetFormData data = b.mAssetParameters;
        // A null form, field or LiveData drops the edit silently.
        if (data != null) {
            // From here binding is the form field, not the layout binding.
            com.norvezo.common.ui.adapter.AssetTextField binding = data.getWhat3Words();
            if (binding != null) {
                androidx.lifecycle.MutableLiveData<String> callback = binding.getTextValue();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    }
}
