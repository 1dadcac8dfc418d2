package app.binding;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the meter brand selection into the form data. */
public final class AssetMeterBrandWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the meter brand selection changes. The position, not the
     * MeterBrand, is stored.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetMeterBrandWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The position is -1 when the spinner has no selection and is stored as is.
        // Read the control and push the value to the form field's LiveData.
        int value = binding.meterBrand.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        // A null form, field or LiveData drops the selection silently.
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField<com.norvezo.common.model.MeterBrand> field = data.getMeterBrand();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<Integer> liveData = field.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
