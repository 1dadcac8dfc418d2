package app.binding;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the meter size selection into the form data. */
public final class AssetMeterSizeWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the meter size selection changes, and the index goes into
     * the form.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetMeterSizeWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The index is -1 when the spinner has no selection, and is stored as is.
        // Read the control and push the value to the form field's LiveData.
        int value = binding.meterSize.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField field = data.getMeterSize();
            if (field != null) {
                // setValue needs the main thread, where spinner callbacks arrive.
                androidx.lifecycle.MutableLiveData<Integer> liveData = field.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
