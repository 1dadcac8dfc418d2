/*
 * Two-way binding callback that copies the sequence control's text into the form model's sequence
 * field on each change. It takes mAssetParameters from the binding when called, then the sequence
 * field and its text LiveData, and sets the text there. If the form, the field or the LiveData is
 * null, the change is skipped.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the sequence text into the form data. */
public final class AssetSequenceWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * Because only the binding is kept, a form data object set on the binding after this listener
     * exists is still reached.
     */
    public AssetSequenceWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.sequence);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getSequence();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // This must run on the main thread; setValue throws on other threads.
                    liveData.setValue(value);
                }
            }
        }
    }
}
