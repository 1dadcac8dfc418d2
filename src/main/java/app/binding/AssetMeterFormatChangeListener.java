/*
 * Acts as the inverse half of a two-way binding on the asset form. It stores the meter-format
 * spinner's selected position in the index LiveData of the form's meter-format field. The model
 * keeps a position into the spinner's items rather than the format string.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

public final class AssetMeterFormatChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    public AssetMeterFormatChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBinding binding = this.binding;
        // This is -1 (AdapterView.INVALID_POSITION) when no item is selected, and it is stored
        // without adjustment.
        int value = binding.meterFormat.getSelectedItemPosition();
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        // Any missing link in the chain leaves the stored index unchanged and raises no error.
        if (vmAssetParameters != null) {
            AssetSpinnerField<String> vmMeterFormat = vmAssetParameters.getMeterFormat();
            if (vmMeterFormat != null) {
                MutableLiveData<Integer> liveData = vmMeterFormat.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
