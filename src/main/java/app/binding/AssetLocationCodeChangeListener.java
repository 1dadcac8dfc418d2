/*
 * Acts as the inverse half of a two-way binding on the asset form. It writes the location-code
 * spinner's selected position into the index LiveData of the form's location-code field. The model
 * therefore holds a position, not the location entity itself.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;
import com.norvezo.reader.db.LocationCodeEntity;

public final class AssetLocationCodeChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    public AssetLocationCodeChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBinding binding = this.binding;
        // This is -1 (AdapterView.INVALID_POSITION) when the spinner has no selection, and the
        // value is passed on unchanged.
        int value = binding.meterLocation.getSelectedItemPosition();
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        // Each null check ends the update without an error, leaving the previously stored index in
        // place.
        if (vmAssetParameters != null) {
            AssetSpinnerField<LocationCodeEntity> vmLocationCode = vmAssetParameters.getLocationCode();
            if (vmLocationCode != null) {
                MutableLiveData<Integer> liveData = vmLocationCode.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
