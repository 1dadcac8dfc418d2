/*
 * Implements the Homerider LPWAN configure binding. It locates the layout's views, watches the
 * view model's replacement data, and copies view model state into the views on each rebind.
 * invalidateAll, setViewModel and onChangeVmReplacementData each record a change as a bit in
 * mDirtyFlags and then call requestRebind. executeBindings later takes and clears those bits under
 * the same lock and touches only the views whose inputs are dirty. Three view model commands go to
 * the configure button, the skip button and the fab, and the errorReading flag sets the visibility
 * of the error text and the fab.
 */
package com.norvezo.reader.databinding;


import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public class ActivityHomeriderLpwanConfigureBindingImpl extends ActivityHomeriderLpwanConfigureBinding  {

    // Maps the resource ids of untagged views to their slots in the bindings array. Slots 0 to 4
    // hold the tagged views (root, configure button, error text, skip button, fab), and slots 5 to
    // 12 are filled from this table.
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvezo.reader.R.id.appbar, 5);
        sViewsWithIds.put(com.norvezo.reader.R.id.toolbar, 6);
        sViewsWithIds.put(com.norvezo.reader.R.id.scrollView, 7);
        sViewsWithIds.put(com.norvezo.reader.R.id.homeriderConfigureHeader, 8);
        sViewsWithIds.put(com.norvezo.reader.R.id.textView8, 9);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationlabel, 10);
        sViewsWithIds.put(com.norvezo.reader.R.id.view3, 11);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationdesc, 12);
    }

    public ActivityHomeriderLpwanConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots in all: the five tagged views plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityHomeriderLpwanConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings read from the tagged views, including the root layout
        // in slot 0.
        this.configureWithRfct.setTag(null);
        this.errorText.setTag(null);
        this.fab.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.skipConfigureWithRfct.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with the
                // invalidate-all bit. Every mask tested in executeBindings (0x7 and 0x6) includes
                // 0x4, so this bit alone re-reads all inputs.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the commands and the replacement data.
            // notifyPropertyChanged then reports the same id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmReplacementData((com.norvezo.reader.screens.replacements.ReplacementViewState) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeVmReplacementData(com.norvezo.reader.screens.replacements.ReplacementViewState vmReplacementData, int fieldId) {
        // Any nonzero field id returns false and sets no bit, so a change to a single property of
        // the replacement data does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock. Bits raised while the views are being
            // updated therefore stay in mDirtyFlags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmReplacementDataErrorReading = false;
        com.norvezo.common.command.IViewCommand vmSkipConfigurationClicked = null;
        com.norvezo.common.command.IViewCommand vmConfigureWithRfctButtonClicked = null;
        com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel vm = viewModel;
        com.norvezo.common.command.IViewCommand vmReadWirelessly = null;
        com.norvezo.reader.screens.replacements.ReplacementViewState vmReplacementData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The commands are read only when the view model bit or the full bit is set. A
                // replacement data change alone skips this block: dirty 0x1 gives 0x1 & 0x6 = 0,
                // so the button commands stay as they were.
                if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                    // read vm.skipConfigurationClicked
                    vmSkipConfigurationClicked = vm.skipConfigurationClicked;
                    // read vm.configureWithRfctButtonClicked
                    vmConfigureWithRfctButtonClicked = vm.configureWithRfctButtonClicked;
                    // read vm.readWirelessly
                    vmReadWirelessly = vm.getReadWirelessly();
                }


                if (vm != null) {
                    // read vm.replacementData
                    vmReplacementData = vm.getReplacementData();
                }
                // Moves the local id 0 listener onto the current replacement data object, so
                // changes on a replaced object stop marking this binding dirty. When vm or its
                // data is null, null is passed and the listener is removed.
                updateRegistration(0, vmReplacementData);


                // If the view model or its replacement data is null, the flag stays false.
                if (vmReplacementData != null) {
                    // read vm.replacementData.errorReading
                    vmReplacementDataErrorReading = vmReplacementData.getErrorReading();
                }
        }
        // When the view model is null, all three commands are still null here and are bound as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            CommandBindingAdapter.bindViewCommand(this.configureWithRfct, vmConfigureWithRfctButtonClicked);
            CommandBindingAdapter.bindViewCommand(this.fab, vmReadWirelessly);
            CommandBindingAdapter.bindViewCommand(this.skipConfigureWithRfct, vmSkipConfigurationClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the same flag, so the error text and the fab change visibility
            // together.
            ViewAdapters.makeViewVisibleOrGone(this.errorText, vmReplacementDataErrorReading);
            ViewAdapters.makeViewVisibleOrGone(this.fab, vmReplacementDataErrorReading);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.replacementData
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
