/*
 * Binds a MapViewModel's group details to the single label of the group preview. executeBindings
 * reads the model's observable group-details field, registers it in slot 0, and copies its text
 * into the label. Changes to that field come back through onFieldChange as bit 0x1, a new model
 * sets 0x2, and a full invalidation sets 0x4. Any of these bits refreshes the label, because it
 * depends on both the model and the field.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.common.BR;

public class IncludeMetergroupPreviewBindingImpl extends IncludeMetergroupPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without an expression, so the array holds only the root at slot 0 and
        // the label at slot 1, for a length of 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeMetergroupPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeMetergroupPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meterInfoLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask tested in executeBindings, so a full invalidation
                // always rewrites the label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only accepted variable id and carries the MapViewModel; any other id returns
        // false.
        if (28 == variableId) {
            setMapViewModel((com.norvezo.reader.driveby.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable com.norvezo.reader.driveby.MapViewModel MapViewModel) {
        // The model is stored before bit 0x2 is raised so the scheduled pass reads it, and
        // listeners are then told under id 28.
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the group-details field registered during executeBindings.
                return onChangeMapViewModelDisplayGroupDetails((androidx.databinding.ObservableField<com.norvezo.reader.driveby.MapViewModel.GroupDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapViewModelDisplayGroupDetails(androidx.databinding.ObservableField<com.norvezo.reader.driveby.MapViewModel.GroupDetails> MapViewModelDisplayGroupDetails, int fieldId) {
        // Only BR._all, the id ObservableField reports when its value is set, marks bit 0x1 and
        // requests a rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock lets changes that arrive during binding
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        com.norvezo.reader.driveby.MapViewModel mapViewModel = mMapViewModel;
        androidx.databinding.ObservableField<com.norvezo.reader.driveby.MapViewModel.GroupDetails> mapViewModelDisplayGroupDetails = null;
        com.norvezo.reader.driveby.MapViewModel.GroupDetails mapViewModelDisplayGroupDetailsGet = null;
        java.lang.String mapViewModelDisplayGroupDetailsGetText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read com.norvezo.reader.driveby.MapViewModel.displayGroupDetails
                mapViewModelDisplayGroupDetails = mapViewModel != null ? mapViewModel.getDisplayGroupDetails() : null;
                // Re-registering on each pass follows the model's current field, and a null field
                // removes the callback.
                updateRegistration(0, mapViewModelDisplayGroupDetails);


                if (mapViewModelDisplayGroupDetails != null) {
                    // read com.norvezo.reader.driveby.MapViewModel.displayGroupDetails.get()
                    mapViewModelDisplayGroupDetailsGet = mapViewModelDisplayGroupDetails.get();
                }


                // With no model, no field or no group details, the text stays null and the label
                // is cleared.
                if (mapViewModelDisplayGroupDetailsGet != null) {
                    // read com.norvezo.reader.driveby.MapViewModel.GroupDetails.text
                    mapViewModelDisplayGroupDetailsGetText = mapViewModelDisplayGroupDetailsGet.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits rewrites the label; for example, dirty 0x1 from a field change
            // lands here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meterInfoLabel, mapViewModelDisplayGroupDetailsGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapViewModel.displayGroupDetails
        flag 1 (0x2L): mapViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
