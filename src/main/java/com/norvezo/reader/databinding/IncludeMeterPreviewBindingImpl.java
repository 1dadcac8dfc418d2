/*
 * Binds a MapViewModel to the meter preview card. The model's selected meter feeds the account
 * name, address and collection-method texts, and the model itself supplies the distance text and
 * the details click handler. Three dirty bits drive the work: 0x1 when the observed selected-meter
 * field changes, 0x2 when a new model is set, and 0x4 for a full invalidation. executeBindings
 * takes and clears those bits under a lock, reads each value with a null check, and then writes
 * only the views whose inputs are dirty.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.common.BR;
import com.norvezo.reader.R;
import com.norvezo.reader.driveby.MapViewModel;

public class IncludeMeterPreviewBindingImpl extends IncludeMeterPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the slots after the bound ones, so the label goes
        // to slot 6 and the photo to slot 7. The root is at slot 0, which makes the array length
        // 8.
        sViewsWithIds.put(R.id.meter_info_label, 6);
        sViewsWithIds.put(R.id.photo, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private IncludeMeterPreviewBindingImpl.MeterDetailsClickListener mboundView5ViewModelDisplayMeterDetailsClickAndroidViewViewOnClickListener;

    public IncludeMeterPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeMeterPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the order of views in the layout, not the order of the constructor's
        // parameters: details is slot 5 and distance is slot 4, so these casts swap them.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.accountName.setTag(null);
        this.address.setTag(null);
        this.collectionmethod.setTag(null);
        this.details.setTag(null);
        this.distance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full pass: 0x4 & 0x7 and 0x4 & 0x6 are both nonzero, so all
                // five bound views are refreshed even though 0x1 and 0x2 are clear.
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
        // 28 is the only variable id accepted, and it carries the MapViewModel. For any other id
        // the method returns false to signal that the variable was not handled.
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
        // The field is set before bit 0x2 is marked so the rebind reads the new model. 0x2
        // refreshes the distance and the click handler and, through the 0x7 test, the meter texts
        // as well.
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners on this binding are told under the same id 28 that setVariable
        // accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected-meter field registered in executeBindings, which is why
                // the object is cast to that field type.
                return onChangeMapViewModelSelectedMeter((androidx.databinding.ObservableField<com.norvezo.common.model.Meter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapViewModelSelectedMeter(androidx.databinding.ObservableField<com.norvezo.common.model.Meter> MapViewModelSelectedMeter, int fieldId) {
        // Only a whole-object change (BR._all), the id ObservableField reports on set, marks bit
        // 0x1. Any other field id returns false, so no rebind is requested.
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
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.reader.driveby.MapViewModel mapViewModel = mMapViewModel;
        java.lang.String distanceToSelectedMeter = null;
        androidx.databinding.ObservableField<com.norvezo.common.model.Meter> mapViewModelSelectedMeter = null;
        com.norvezo.reader.databinding.IncludeMeterPreviewBindingImpl.MeterDetailsClickListener androidViewViewOnClickListenerAndroidViewViewModel = null;
        com.norvezo.common.model.Meter mapViewModelSelectedMeterGet = null;
        java.lang.String mapViewModelSelectedMeterGetAccountName = null;
        java.lang.String mapViewModelSelectedMeterGetReadMethodMapViewModelSelectedMeterGetMObject = null;
        java.lang.String mapViewModelSelectedMeterGetMostRelevantAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The distance and the click handler depend only on the model, so they are read
                // only for bits 0x2 or 0x4; a selected-meter change alone (0x1) skips them.
                if ((dirtyFlags & 0x6L) != 0) {



                    // The listener is created on first use and then reused; each rebind only swaps
                    // the model it calls.
                    if (mapViewModel != null) {
                        // read com.norvezo.reader.driveby.MapViewModel.distanceToSelectedMeter
                        distanceToSelectedMeter = mapViewModel.getDistanceToSelectedMeter();
                        // read com.norvezo.reader.driveby.MapViewModel.displayMeterDetails_CLICK
                        androidViewViewOnClickListenerAndroidViewViewModel = (((mboundView5ViewModelDisplayMeterDetailsClickAndroidViewViewOnClickListener == null) ? (mboundView5ViewModelDisplayMeterDetailsClickAndroidViewViewOnClickListener = new IncludeMeterPreviewBindingImpl.MeterDetailsClickListener()) : mboundView5ViewModelDisplayMeterDetailsClickAndroidViewViewOnClickListener).setValue(mapViewModel));
                    }
                }


                // read com.norvezo.reader.driveby.MapViewModel.selectedMeter
                mapViewModelSelectedMeter = mapViewModel != null ? mapViewModel.getSelectedMeter() : null;
                // Registering slot 0 on every pass moves the change callback onto the model's
                // current field, or drops it when that field is null.
                updateRegistration(0, mapViewModelSelectedMeter);


                if (mapViewModelSelectedMeter != null) {
                    // read com.norvezo.reader.driveby.MapViewModel.selectedMeter.get()
                    mapViewModelSelectedMeterGet = mapViewModelSelectedMeter.get();
                }


                // With no selected meter, all three texts stay null and the account, address and
                // method views are cleared.
                if (mapViewModelSelectedMeterGet != null) {
                    // read com.norvezo.common.model.Meter.accountName
                    mapViewModelSelectedMeterGetAccountName = mapViewModelSelectedMeterGet.getAccountName();
                    // read com.norvezo.common.model.Meter.mostRelevantAddress
                    mapViewModelSelectedMeterGetMostRelevantAddress = mapViewModelSelectedMeterGet.getMostRelevantAddress();
                    // read com.norvezo.common.model.Meter.getReadMethod()
                    mapViewModelSelectedMeterGetReadMethodMapViewModelSelectedMeterGetMObject = mapViewModelSelectedMeterGet.getReadMethod(getRoot().getContext(), false);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // These three views depend on both the model and its selected meter, so any of the
            // three bits updates them. For example, dirty 0x1 updates only these three.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, mapViewModelSelectedMeterGetAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, mapViewModelSelectedMeterGetMostRelevantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionmethod, mapViewModelSelectedMeterGetReadMethodMapViewModelSelectedMeterGetMObject);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the listener stays null, so the details icon loses its click
            // handler and the distance text is cleared.
            this.details.setOnClickListener(androidViewViewOnClickListenerAndroidViewViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceToSelectedMeter);
        }
    }
    // Listener Stub Implementations
    public static class MeterDetailsClickListener implements android.view.View.OnClickListener{
        private MapViewModel value;
        public MeterDetailsClickListener setValue(MapViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The listener is installed only when setValue returned it for a non-null model.
            this.value.onDisplayMeterDetailsClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapViewModel.selectedMeter
        flag 1 (0x2L): mapViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
