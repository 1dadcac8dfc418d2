/*
 * Acts as the inverse half of a two-way binding on the asset form. It copies the location-type
 * spinner's selected position into the index LiveData of the form's location-type field, so the
 * model stores a position rather than the location type value.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.db.LocationType;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

public final class AssetLocationTypeChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    public AssetLocationTypeChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBinding binding = this.binding;
        // An empty selection yields -1 (AdapterView.INVALID_POSITION), which is written through as
        // it is.
        int value = binding.meterLocationType.getSelectedItemPosition();
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        // A null form, field or LiveData silently skips the write, so the earlier index remains.
        if (vmAssetParameters != null) {
            AssetSpinnerField<LocationType> vmLocationType = vmAssetParameters.getLocationType();
            if (vmLocationType != null) {
                MutableLiveData<Integer> liveData = vmLocationType.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
