/*
 * Implements the Cyble5 configure binding: it wires three command buttons to the view model's
 * commands and shows or hides the error text from the view model's replacement data. mDirtyFlags
 * uses 0x1 for a whole change of the replacement data observed in slot 0, 0x2 for setViewModel and
 * 0x4 for invalidateAll. executeBindings takes and clears these bits and applies only the steps
 * their masks select. The view model itself is not registered as an observable, so its values
 * reach the views only through setViewModel, a full invalidate or the replacement data slot.
 */
package com.norvezo.reader.databinding;


import android.util.SparseIntArray;
import android.view.View;

public class ActivityCyble5ConfigureBindingImpl extends ActivityCyble5ConfigureBinding {

    /**
     * Maps view ids to slots 5 to 9 for views without binding expressions; the view with id
     * toolbar_base is the one handed to the toolbar field.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvezo.reader.R.id.appbar, 5);
        sViewsWithIds.put(com.norvezo.reader.R.id.toolbar_base, 6);
        sViewsWithIds.put(com.norvezo.reader.R.id.cybleFiveConfigureHeader, 7);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationlabel, 8);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationdesc, 9);
    }

    public ActivityCyble5ConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityCyble5ConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout. Slots 1 to 4 are the two configure buttons, the
        // error text and the skip button, whose binding tags are cleared next.
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.norvezo.reader.ui.views.AnimatedButton) bindings[2]
                , (com.norvezo.reader.ui.views.AnimatedButton) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.norvezo.reader.ui.views.AnimatedButton) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                );
        this.configureWithNfc.setTag(null);
        this.configureWithRfct.setTag(null);
        this.errorText.setTag(null);
        this.root.setTag(null);
        this.skipConfigureWithRfct.setTag(null);
        setRootTag(root);
        // 0x4 is in both masks in executeBindings, so the first pass binds the commands and the
        // error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 52 is accepted and passed to setViewModel; any other id returns false.
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    // the replacement data marks its dirty bit when all of its properties changed (fieldId 0)
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot, or any fieldId other than 0, returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change during the pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE = false;
        com.norvezo.reader.screens.replacements.ReplacementViewState viewModelReplacementData = null;
        com.norvezo.common.command.IViewCommand viewModelSkipConfigurationClicked = null;
        com.norvezo.common.command.IViewCommand viewModelConfigureWithRfctButtonClicked = null;
        com.norvezo.common.command.IViewCommand viewModelConfigureWithNFCButtonClicked = null;
        com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel viewModel = mViewModel;

        // 0x7 is any bit, so the replacement data is reread and re-registered in slot 0 on every
        // pass, including one caused only by a view model swap.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 leaves out the replacement data bit. For example, dirty bits 0x1 give 0x1 & 0x6
            // = 0, so only the error text is updated.
            if ((dirtyFlags & 0x6L) != 0) {

                    // The commands are read as public fields, not getters; a null view model
                    // leaves all three null.
                    if (viewModel != null) {
                        // read viewModel.skipConfigurationClicked
                        viewModelSkipConfigurationClicked = viewModel.skipConfigurationClicked;
                    }


                    if (viewModel != null) {
                        // read viewModel.configureWithRfctButtonClicked
                        viewModelConfigureWithRfctButtonClicked = viewModel.configureWithRfctButtonClicked;
                    }


                    if (viewModel != null) {
                        // read viewModel.configureWithNFCButtonClicked
                        viewModelConfigureWithNFCButtonClicked = viewModel.configureWithNFCButtonClicked;
                    }
            }


                if (viewModel != null) {
                    // read viewModel.replacementData
                    viewModelReplacementData = viewModel.getReplacementData();
                }
                // Registering on each pass moves the slot 0 listener to whatever replacement data
                // the current view model returns, or drops it when that is null.
                updateRegistration(0, viewModelReplacementData);


                if (viewModelReplacementData != null) {
                    // read viewModel.replacementData.errorReading
                    viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE = viewModelReplacementData.getErrorReading();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The buttons are rebound only for a view model or full-rebind bit, with null commands
            // when the view model is null.
            CommandBindingAdapter.bindViewCommand(this.configureWithNfc, viewModelConfigureWithNFCButtonClicked);
            CommandBindingAdapter.bindViewCommand(this.configureWithRfct, viewModelConfigureWithRfctButtonClicked);
            CommandBindingAdapter.bindViewCommand(this.skipConfigureWithRfct, viewModelSkipConfigurationClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // errorText gets false when the view model or its replacement data is null.
            ViewAdapters.makeViewVisibleOrGone(this.errorText, viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
}
