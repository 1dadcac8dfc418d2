package app.binding;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

/** Copies the occupier status selection into the form data. */
public final class AssetOccupierStatusWatcher implements InverseBindingListener {
    /**
     * Data binding calls onChange when the occupier status selection changes. Only the position is
     * stored, not the item.
     */
    public final FragmentAssetManagementFormBindingImpl binding;

    public AssetOccupierStatusWatcher(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The position is -1 when nothing is selected and is passed on unchanged.
        // Read the control and push the value to the form field's LiveData.
        int value = binding.occupierStatus.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = binding.mAssetParameters;
        // A null form, field or LiveData drops the selection silently.
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField<String> field = data.getOccupierStatus();
            if (field != null) {
                androidx.lifecycle.MutableLiveData<Integer> liveData = field.getIndexSelect();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
