/*
 * Two-way binding callback that writes the meter comment control's text into the form model's
 * meter comment field whenever the control changes. It looks up mAssetParameters on the binding at
 * change time, walks to the field's text LiveData, and sets it. A null form, field or LiveData
 * makes the call a no-op.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the meter comment text into the form data. */
public final class AssetMeterCommentWatcher implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;

    /**
     * The binding is stored rather than the form data, so a form set on the binding later is
     * picked up.
     */
    public AssetMeterCommentWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Read the control and push the value to the form field's LiveData.
        String value = TextViewBindingAdapter.getTextString(binding.meterComment);
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetTextField field = data.getMeterComment();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = field.getTextValue();
                if (liveData != null) {
                    // setValue requires the main thread; a call from any other thread throws.
                    liveData.setValue(value);
                }
            }
        }
    }
}
