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
        FragmentAssetManagementFormBindingImpl b = binding;
        // Read the control and push the value to the form field's LiveData.
        int value = b.occupierStatus.getSelectedItemPosition();
        com.norvezo.common.ui.adapter.AssetFormData data = b.mAssetParameters;
        // A null form, field or LiveData drops the selection silently.
        if (data != null) {
            com.norvezo.common.ui.adapter.AssetSpinnerField<String> binding = data.getOccupierStatus();
            if (binding != null) {
                androidx.lifecycle.MutableLiveData<Integer> callback = binding.getIndexSelect();
                if (callback != null) {
                    callback.setValue(value);
                }
            }
        }
    }
}
