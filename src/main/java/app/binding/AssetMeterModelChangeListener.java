/*
 * Acts as the inverse half of a two-way binding on the asset form. It writes the meter-model
 * spinner's selected position into the index LiveData of the form's meter-model field, so the form
 * tracks a position rather than a model item.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

public final class AssetMeterModelChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    public AssetMeterModelChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBinding binding = this.binding;
        // A spinner with no selection gives -1 (AdapterView.INVALID_POSITION), which is passed on
        // as it is.
        int value = binding.meterModel.getSelectedItemPosition();
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        if (vmAssetParameters != null) {
            // The field and its LiveData are used as raw types here, so the Integer position is
            // set without a compile-time type check.
            AssetSpinnerField vmMeterModel = vmAssetParameters.getMeterModel();
            if (vmMeterModel != null) {
                MutableLiveData liveData = vmMeterModel.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
