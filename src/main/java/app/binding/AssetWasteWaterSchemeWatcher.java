package app.binding;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the waste water scheme selection into the form data. */
public final class AssetWasteWaterSchemeWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the waste water scheme selection changes. The position, not
     * the scheme, is stored.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetWasteWaterSchemeWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The position is -1 when nothing is selected and is passed on unchanged.
        // Read the control and push the value to the form field's LiveData.
        int value = binding.wasteWaterScheme.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField<com.norvezo.common.model.WasteWaterScheme> field = data.getWasteWaterScheme();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<Integer> liveData = field.getIndexSelect();
                if (liveData != null) {
                    // setValue, not postValue, so this must run on the main thread, as spinner
                    // callbacks do.
                    liveData.setValue(value);
                }
            }
        }
    }
}
