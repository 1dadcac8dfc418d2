/*
 * Acts as the inverse half of a two-way binding on the asset form. It writes the industry-type
 * spinner's selected position into the form field's index LiveData, so the model tracks the user's
 * choice as an integer position rather than as the chosen item.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.common.ui.adapter.MeterIndustryType;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

public final class AssetIndustryTypeChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    public AssetIndustryTypeChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        FragmentAssetManagementFormBinding binding = this.binding;
        // On Android this returns -1 (AdapterView.INVALID_POSITION) when nothing is selected, and
        // that -1 is stored as it is.
        int value = binding.meterIndustryType.getSelectedItemPosition();
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        // Any null link in the form, field or LiveData drops the update silently, so the recorded
        // index stays stale until the next change.
        if (vmAssetParameters != null) {
            AssetSpinnerField<MeterIndustryType> vmIndustryType = vmAssetParameters.getIndustryType();
            if (vmIndustryType != null) {
                MutableLiveData<Integer> liveData = vmIndustryType.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
