package app.binding;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the pipe type selection into the form data. */
public final class AssetPipeTypeWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the pipe type selection changes. The position, not the
     * MeterPipeType, is stored.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetPipeTypeWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The position is -1 when the spinner has no selection and is stored as is.
        // Read the control and push the value to the form field's LiveData.
        int value = binding.pipetype.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        // Any null link in the chain drops the selection silently.
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField<com.norvezo.common.model.MeterPipeType> field = data.getPipeType();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<Integer> liveData = field.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
