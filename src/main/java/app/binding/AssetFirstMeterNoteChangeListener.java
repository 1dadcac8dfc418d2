/*
 * Acts as the inverse half of a two-way binding on the asset form. It copies the text of the first
 * meter-note field into the LiveData held by the form's first-meter-note field. Data binding calls
 * onChange whenever that view's text changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetTextField;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;

public final class AssetFirstMeterNoteChangeListener implements InverseBindingListener {
    public final FragmentAssetManagementFormBindingImpl binding;
    /**
     * Keeps the generated binding so that each change can read both the view and whatever form
     * data is bound at that moment.
     */
    public AssetFirstMeterNoteChangeListener(FragmentAssetManagementFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before any null check, so it is captured even when no field below ends
        // up receiving it.
        final String value = TextViewBindingAdapter.getTextString(this.binding.meterNote1);
        FragmentAssetManagementFormBinding binding = this.binding;
        AssetFormData vmAssetParameters = binding.mAssetParameters;
        // A null form, field or LiveData ends the update quietly instead of throwing, and the
        // model keeps its old text.
        if (vmAssetParameters != null) {
            AssetTextField vmFirstMeterNote = vmAssetParameters.getFirstMeterNote();
            if (vmFirstMeterNote != null) {
                MutableLiveData<String> liveData = vmFirstMeterNote.getTextValue();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }
}
