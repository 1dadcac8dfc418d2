/*
 * Fills the location block from a MeterLocationViewModel and drives its two included bindings.
 * setViewModel, observed changes and invalidateAll set bits in dirtyFlags under the lock.
 * executeBindings takes and clears those bits, reads commands, the GPS text and visibility
 * switches from the model, and applies them to the links, the root and the included rows. It then
 * runs the included bindings on every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both included bindings, so the parent and its children stay in
 * step.
 */
package com.norvezo.reader.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.MeterLocationViewModel;

public class GarsaRelLocationBlockBindingImpl extends GarsaRelLocationBlockBinding {
    /**
     * Slot 1 (detailBody) contains the included title_value_item at slot 4 and
     * meter_location_block at slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids for views found by id, not by tag: detail icon at slot 6 and header at slot 7.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 is a GPS-row change, 2 a map change, 4 a view-model change and 8 a full
     * invalidation; only 4 and 8 (mask 12) rebind the views.
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"title_value_item", "meter_location_block"}, new int[]{4, 5}, new int[]{R.layout.title_value_item, R.layout.meter_location_block});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.detail_icon, 6);
        viewsWithIds.put(R.id.block_header, 7);
    }

    public GarsaRelLocationBlockBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: root, detailBody, two links, two included bindings, icon and header.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    private GarsaRelLocationBlockBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The slot order in the array differs from the parameter order, so each cast picks its
        // index explicitly.
        super(dataBindingComponent, view, (TextView) boundViews[7], (LinearLayout) boundViews[1], (ImageView) boundViews[6], (TextView) boundViews[2], (MeterLocationBlockBinding) boundViews[5], (TitleValueItemBinding) boundViews[4], (TextView) boundViews[3]);
        this.dirtyFlags = -1L;
        this.detailBody.setTag(null);
        this.googleMapLink.setTag(null);
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Marks the included binding as owned by this one, so it is executed through this
        // binding's passes.
        ViewDataBinding mapBinding = this.meterDetailsMap;
        if (mapBinding != null) {
            setContainedBinding(mapBinding);
        }
        ViewDataBinding gpsLocationBinding = this.meterGpsLocation;
        if (gpsLocationBinding != null) {
            setContainedBinding(gpsLocationBinding);
        }
        this.secondaryGoogleMapLink.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with bit 8 only and also invalidates both included bindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing under the lock keeps a change flagged during binding for the
            // next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MeterLocationViewModel locationDetailsViewModel = this.viewModel;
        boolean showSecondaryGoogleMapLink = false;
        boolean displayInGoogleMapLink;
        IViewCommand lazyloadMeterMap;
        IViewCommand startGoogleMap;
        boolean hasSecondaryLocation;
        String gpsLocation;
        IViewCommand startSecondaryGoogleMap;
        boolean hasLocation;
        // A null model leaves every value null or false, so the root and both links are hidden and
        // null commands are bound.
        if ((flags & 12) != 0) {
            if (locationDetailsViewModel != null) {
                displayInGoogleMapLink = locationDetailsViewModel.getDisplayInGoogleMapLink();
                lazyloadMeterMap = locationDetailsViewModel.getLazyloadMeterMap();
                startGoogleMap = locationDetailsViewModel.getStartGoogleMap();
                hasSecondaryLocation = locationDetailsViewModel.hasSecondaryLocation();
                gpsLocation = locationDetailsViewModel.getGpsLocation();
                startSecondaryGoogleMap = locationDetailsViewModel.getStartSecondaryGoogleMap();
                hasLocation = locationDetailsViewModel.hasLocation();
            } else {
                lazyloadMeterMap = null;
                startGoogleMap = null;
                gpsLocation = null;
                startSecondaryGoogleMap = null;
                hasLocation = false;
                displayInGoogleMapLink = false;
                hasSecondaryLocation = false;
            }
            if ((flags & 12) != 0) {
                flags = hasSecondaryLocation ? flags | 32 : flags | 16;
            }
        } else {
            lazyloadMeterMap = null;
            startGoogleMap = null;
            gpsLocation = null;
            startSecondaryGoogleMap = null;
            hasLocation = false;
            displayInGoogleMapLink = false;
            hasSecondaryLocation = false;
        }
        // Example: hasSecondaryLocation true with displayInGoogleMapLink false hides the secondary
        // link, and hasSecondaryLocation false hides it whatever the other flag is.
        if ((flags & 12) != 0 && hasSecondaryLocation) {
            showSecondaryGoogleMapLink = displayInGoogleMapLink;
        }
        if ((12 & flags) != 0) {
            CommandBindingAdapter.bindViewCommand(this.googleMapLink, startGoogleMap);
            ViewAdapters.makeViewVisibleOrGone(this.googleMapLink, displayInGoogleMapLink);
            ViewAdapters.makeViewVisibleOrGone(this.rootLayout, hasLocation);
            this.meterDetailsMap.setCommandName(lazyloadMeterMap);
            this.meterGpsLocation.setValue(gpsLocation);
            CommandBindingAdapter.bindViewCommand(this.secondaryGoogleMapLink, startSecondaryGoogleMap);
            ViewAdapters.makeViewVisibleOrGone(this.secondaryGoogleMapLink, showSecondaryGoogleMapLink);
        }
        // The title is a fixed resource string, so it is set only on full invalidation (bit 8),
        // not on each model change.
        if ((flags & 8) != 0) {
            this.meterGpsLocation.setTitle(getRoot().getResources().getString(2131821309));
        }
        // Runs on every pass, whatever the flags are, so the values just set on the included
        // bindings get applied.
        executeBindingsOn(this.meterGpsLocation);
        executeBindingsOn(this.meterDetailsMap);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        MeterLocationBlockBinding meterLocationBlockBinding = this.meterDetailsMap;
        TitleValueItemBinding titleValueItemBinding = this.meterGpsLocation;
        // This binding's own flags are checked first, then the GPS row and then the map.
        if (titleValueItemBinding.hasPendingBindings()) {
            return true;
        }
        return meterLocationBlockBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with bit 8, which the title step and the mask-12 step both
            // accept.
            this.dirtyFlags = 8L;
        }
        TitleValueItemBinding titleValueItemBinding = this.meterGpsLocation;
        MeterLocationBlockBinding meterLocationBlockBinding = this.meterDetailsMap;
        titleValueItemBinding.invalidateAll();
        meterLocationBlockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the included bindings and slot 2 is the view model, matching
        // updateRegistration(2, ...) in setViewModel.
        if (localFieldId == 0) {
            return onChangeMeterGpsLocation((TitleValueItemBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeMeterDetailsMap((MeterLocationBlockBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModel((MeterLocationViewModel) object, fieldId);
    }

    private boolean onChangeMeterGpsLocation(TitleValueItemBinding titleValueItemBinding, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; changes to single properties are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMeterDetailsMap(MeterLocationBlockBinding meterLocationBlockBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(MeterLocationViewModel locationDetailsViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so they also observe lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
        this.meterGpsLocation.setLifecycleOwner(lifecycleOwner);
        this.meterDetailsMap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false so the caller knows this binding did not take the
        // value.
        if (52 != variableId) {
            return false;
        }
        setViewModel((MeterLocationViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(MeterLocationViewModel locationDetailsViewModel) {
        // Registers the new model in slot 2 and drops any earlier one, so the model's
        // notifications reach onChangeViewModel.
        updateRegistration(2, locationDetailsViewModel);
        this.viewModel = locationDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
}
