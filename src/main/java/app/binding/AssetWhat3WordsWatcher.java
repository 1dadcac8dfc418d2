/*
 * Two-way binding callback that copies the what3words control's text into the form model's
 * what3words field after each change. It reads mAssetParameters from the binding on every call and
 * follows it to the field's text LiveData before setting the value. A null anywhere along that
 * chain makes the update a silent no-op.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the what3words text into the form data. */
public final class AssetWhat3WordsWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * The binding, not the form, is stored, so the lookup happens at change time and follows any
     * later form assignment.
     */
    public AssetWhat3WordsWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.what3words);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getWhat3Words();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // setValue is main-thread only and notifies active observers before returning.
                    liveData.setValue(value);
                }
            }
        }
    }
}
