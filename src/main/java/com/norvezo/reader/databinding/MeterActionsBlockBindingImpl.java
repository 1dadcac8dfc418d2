/*
 * Binds the meter actions block: a FrameLayout root whose visibility follows a Boolean, an
 * AdapterLinearLayout filled from the view model's list of BooleanMeterAction items, and an
 * included update-date-time layout driven by a nested view model. Setters and observable callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose mask they hit. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one, and its pending
 * state also counts in hasPendingBindings.
 */
package com.norvezo.reader.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.garsarel.actions.MeterActionsViewModel;
import app.garsarel.actions.UpdateDateTimeViewModel;
import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.reader.R;
import com.norvezo.reader.model.ListBindings;
import com.norvezo.reader.ui.views.AdapterLinearLayout;

public class MeterActionsBlockBindingImpl extends MeterActionsBlockBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are used. The include at slot 1 (the LinearLayout) places the
        // update_date_time_action layout's binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"update_date_time_action"},
            new int[] {3},
            new int[] {R.layout.update_date_time_action});
        sViewsWithIds = new SparseIntArray();
        // detail_icon has an id but no expressions, so it only gets slot 4 to be handed to the
        // parent constructor.
        sViewsWithIds.put(R.id.detail_icon, 4);
    }
    // views
    public final FrameLayout mboundView0;
    // bindings that still have to be executed
    public long dirtyFlags = -1L;

    public MeterActionsBlockBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks root and fills a five-element array at the slot numbers given by
        // sIncludes and sViewsWithIds.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private MeterActionsBlockBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots map as 2 for actions, 1 for schedulePurposeBody, 4 for the detail icon and 3 for
        // the included binding. Slot 0 is the root FrameLayout kept below.
        super(component, root
            , (AdapterLinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (com.norvezo.reader.databinding.UpdateDateTimeActionBinding) bindings[3]
            );
        // Tags that the layout used to locate these views are cleared once the references are
        // held.
        this.actions.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schedulePurposeBody.setTag(null);
        // the included binding reports to this one as its container
        ViewDataBinding updateDateTimeAction = this.updateDateTimeAction;
        if (updateDateTimeAction != null) {
            setContainedBinding(updateDateTimeAction);
        }
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root finds
        // this instance.
        setRootTag(root);
        // Forces a complete first pass. It must follow the field setup because it also reaches
        // into updateDateTimeAction.
        invalidateAll();
    }

    // ====================== BINDING OVERRIDES =============================

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own dirty bits are checked under the same lock that every setter uses. The
            // included binding is asked separately because it keeps its own flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (updateDateTimeAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x20 is in every mask that executeBindings() tests, so the next
                // pass rebinds everything.
                dirtyFlags = 0x20L;
        }
        // Invalidates the include as well, since its bits are separate from 0x20 here.
        updateDateTimeAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 and 53 are the same ids the setters pass to notifyPropertyChanged. Any other id is
        // reported back as not handled.
        if (30 == variableId) {
            setMeterActionsVM((MeterActionsViewModel) variable);
        }
        else if (53 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        updateDateTimeAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMeterActionsVM(MeterActionsViewModel MeterActionsVM) {
        // Local field id 2 is the one onFieldChange() routes to onChangeMeterActionsVM.
        updateRegistration(2, MeterActionsVM);
        // Setting 0x4 hits both masks 0x25 and 0x26, so the next pass reloads the action list and
        // the nested date-time view model from the new object.
        this.mMeterActionsVM = MeterActionsVM;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public void setVisibility(java.lang.Boolean Visibility) {
        // A Boolean is not observable, so unlike the view model no registration is made and only
        // bit 0x10 is marked.
        this.mVisibility = Visibility;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 for the actions list, 1 for the
        // nested date-time view model, 2 for meterActionsVM, and slot 3 for the included binding.
        // Returning true tells ViewDataBinding that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMeterActionsVMActionsViewModels((ObservableArrayList<BooleanMeterAction>) object, fieldId);
            case 1 :
                return onChangeMeterActionsVMmeterActionUpdateDateTimeViewModel((UpdateDateTimeViewModel) object, fieldId);
            case 2 :
                return onChangeMeterActionsVM((MeterActionsViewModel) object, fieldId);
            case 3 :
                return onChangeUpdateDateTimeAction((com.norvezo.reader.databinding.UpdateDateTimeActionBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeMeterActionsVMActionsViewModels(ObservableArrayList<BooleanMeterAction> MeterActionsVMActionsViewModels, int fieldId) {
        // Any other field id is ignored, and returning false causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterActionsVMmeterActionUpdateDateTimeViewModel(UpdateDateTimeViewModel MeterActionsVMmeterActionUpdateDateTimeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterActionsVM(MeterActionsViewModel MeterActionsVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateDateTimeAction(com.norvezo.reader.databinding.UpdateDateTimeActionBinding UpdateDateTimeAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while this pass runs sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MeterActionsViewModel meterActionsVM = this.mMeterActionsVM;
        ObservableArrayList<BooleanMeterAction> meterActionsVMActionsViewModels = null;
        UpdateDateTimeViewModel meterActionsVMmeterActionUpdateDateTimeViewModel = null;
        java.lang.Boolean visibility = this.mVisibility;
        boolean visibilityGetVisibilityViewVISIBLEViewGONE = false;

        // Example: after setVisibility alone the flags are 0x10. Since 0x10 & 0x27 is 0, neither
        // getter is called, while 0x10 & 0x30 is nonzero, so only the root's visibility is
        // updated.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                // read meterActionsVM.getActionsViewModels()
                if (meterActionsVM != null) {
                    meterActionsVMActionsViewModels = meterActionsVM.getActionsViewModels();
                }
                // Re-registers slot 0 on the list the view model now holds, so add and remove
                // events on a replaced list still reach onFieldChange. A null view model registers
                // null.
                updateRegistration(0, meterActionsVMActionsViewModels);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // read meterActionsVM.getMeterActionUpdateDateTimeViewModel()
                if (meterActionsVM != null) {
                    meterActionsVMmeterActionUpdateDateTimeViewModel = meterActionsVM.getMeterActionUpdateDateTimeViewModel();
                }
                updateRegistration(1, meterActionsVMmeterActionUpdateDateTimeViewModel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // safeUnbox turns a null Boolean into false.
                visibilityGetVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs when the list itself, the view model or a full rebind changed (mask 0x25). A
            // null list is passed to bindList as it is.
            ListBindings.bindList(this.actions, meterActionsVMActionsViewModels);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, visibilityGetVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Runs for mask 0x26. The included binding receives null when meterActionsVM is null.
            this.updateDateTimeAction.setViewModel(meterActionsVMmeterActionUpdateDateTimeViewModel);
        }
        // Runs the included binding's pending work right after its view model was set, within the
        // same pass.
        executeBindingsOn(this.updateDateTimeAction);
    }
}
