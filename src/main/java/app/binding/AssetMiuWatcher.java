/*
 * Two-way binding callback that copies the miu control's text into the form model's miu field on
 * each change. It reads mAssetParameters from the binding at call time, follows it to the field's
 * text LiveData, and sets the value. A null at any step leaves the model unchanged.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the MIU text into the form data. */
public final class AssetMiuWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * The form is not captured here; onChange reads it from the binding, so later reassignments
     * take effect.
     */
    public AssetMiuWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.miu);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getMiu();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // setValue is main-thread only; observers are notified synchronously before it
                    // returns.
                    liveData.setValue(value);
                }
            }
        }
    }
}
