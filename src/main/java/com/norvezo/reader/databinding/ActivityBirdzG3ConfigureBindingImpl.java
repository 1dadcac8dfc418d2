/*
 * Keeps a configure screen's views in step with a BirdzG3ConfigureViewModel through Android data
 * binding. Each observable the view model exposes is registered in its own slot. A change reported
 * for slot n sets bit 1<<n of mDirtyFlags through onFieldChange, setViewModel sets 0x20 and
 * invalidateAll sets 0x80. executeBindings takes and clears those bits under the lock, rereads
 * only the values whose mask matches, and pushes them to the spinners, the text field, the buttons
 * and the error labels. An included loading frame binding gets the same view model, lifecycle
 * owner and invalidation, and runs after this binding's own views.
 */
package com.norvezo.reader.databinding;

import app.binding.BirdzG3IndexChangeListener;
import app.binding.BirdzG3PulseWeightChangeListener;
import app.binding.BirdzG3ProfileChangeListener;
import app.binding.SpinnerSelection;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.adapters.AbsSpinnerBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityBirdzG3ConfigureBindingImpl extends ActivityBirdzG3ConfigureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views that carry no binding expression;
     * this is how slots 10 to 19 are filled by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included loading frame, taken from slot 9. executeBindings gives it this
     * binding's view model, and setLifecycleOwner and invalidateAll are passed on to it.
     */
    public final LoadingFrameBinding mboundView9;
    // callback
    public final BirdzG3ProfileChangeListener mCallback1;
    // callback
    public final BirdzG3IndexChangeListener mCallback2;
    // callback
    public final BirdzG3PulseWeightChangeListener mCallback3;
    /**
     * Bits 0x1 to 0x40 mark slots 0 to 6 (pulse weight error, pulse weight, index error,
     * replacement data, index, view model, profile), and 0x80 marks a full rebind. The -1 start
     * value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twenty slots match the count passed to mapBindings: slot 0 is the coordinator layout, 9
        // the include, and 10 to 19 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include found inside the slot 0 view is stored in slot 9; the name array and the
        // layout id array line up with it by position.
        sIncludes.setIncludes(0, new String[]{"loading_frame"}, new int[]{9}, new int[]{2131493004});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a slot, so mapBindings finds these views by id rather than
        // by tag.
        sViewsWithIds.put(2131296403, 10);
        // toolbar and the two skip-configuration texts by name: their numbers are pinned to other
        // views (activity_map_toolbar, the filter panel's serial-only check box and its group)
        sViewsWithIds.put(com.norvezo.reader.R.id.toolbar, 11);
        sViewsWithIds.put(2131297278, 12);
        sViewsWithIds.put(2131296725, 13);
        sViewsWithIds.put(2131297454, 14);
        sViewsWithIds.put(2131297450, 15);
        sViewsWithIds.put(2131297451, 16);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationlabel, 17);
        sViewsWithIds.put(2131297555, 18);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationdesc, 19);
    }

    /**
     * Public entry point: mapBindings walks the view tree under root once and returns the 20-slot
     * array that the private constructor reads.
     */
    public ActivityBirdzG3ConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type for the base class, then clears binding tags, wires the
     * include, creates the three listeners and schedules the first full bind. The listeners must
     * exist before that bind because executeBindings hands them to the spinner and text adapters.
     */
    private ActivityBirdzG3ConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
                , (com.norvezo.reader.ui.views.AnimatedButton) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ScrollView) bindings[12]
                , (com.norvezo.reader.ui.views.AnimatedButton) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (android.view.View) bindings[18]
                );
        // Clears the tag that mapBindings used to locate each of these views once lookup is done.
        this.configProfile.setTag(null);
        this.configure.setTag(null);
        this.errorText.setTag(null);
        this.index.setTag(null);
        this.indexError.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView9 = (LoadingFrameBinding) bindings[9];
        // the included loading frame reports to this binding
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        this.pulseWeight.setTag(null);
        this.pulseWeightError.setTag(null);
        this.skipConfigure.setTag(null);
        // Tags the root with this binding so a later lookup of the binding for the same view finds
        // this instance.
        setRootTag(root);
        // listeners
        this.mCallback1 = new BirdzG3ProfileChangeListener(this);
        this.mCallback2 = new BirdzG3IndexChangeListener(this);
        this.mCallback3 = new BirdzG3PulseWeightChangeListener(this);
        // Starts with only bit 0x80 set. Every mask in executeBindings includes 0x80, so the first
        // pass reads and applies every value, including the one-time text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    // each observed field marks its own dirty bit when all of its properties changed (fieldId 0)
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings. For example, a set
        // on the index field (slot 4) arrives here as 4 with fieldId 0 and sets 0x10. A non-zero
        // fieldId falls through to false and marks nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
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
        // Taking and clearing the bits under the lock lets a change that arrives while views are
        // being updated set fresh bits and call for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a null view model or a null observable sends
        // those defaults to the views.
        java.lang.String[] viewModelVisiblePulseWeights = null;
        java.lang.String viewModelPulseWeightGet = null;
        boolean viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE = false;
        boolean viewModelIndexErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelIndexErrorGet = false;
        java.lang.String viewModelIndexGet = null;
        com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel viewModel = mViewModel;
        boolean viewModelPulseWeightErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelPulseWeightErrorGet = false;
        com.norvezo.common.command.IViewCommand viewModelConfigureButtonClicked = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIndexError = null;
        java.lang.Boolean viewModelIndexErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPulseWeight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndex = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelG3Profile = null;
        java.lang.String viewModelG3ProfileGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPulseWeightError = null;
        java.lang.Boolean viewModelPulseWeightErrorGet = null;
        com.norvezo.reader.screens.replacements.ReplacementViewState viewModelReplacementData = null;
        com.norvezo.common.command.IViewCommand viewModelSkipConfigurationClicked = null;

        // 0xff covers all eight bits, so with no bits set all reads are skipped and only the
        // include is executed.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is 0x80 | 0x20 | 0x1. updateRegistration runs even for a null observable, which
            // drops the old listener in slot 0; for a new observable it moves the listener there.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pulseWeightError
                        viewModelPulseWeightError = viewModel.getPulseWeightError();
                    }
                    updateRegistration(0, viewModelPulseWeightError);

                    if (viewModelPulseWeightError != null) {
                        // read viewModel.pulseWeightError.get()
                        viewModelPulseWeightErrorGet = viewModelPulseWeightError.get();
                    }

                    // safeUnbox gives false for a null Boolean, so an unset flag is passed on as
                    // false.
                    viewModelPulseWeightErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelPulseWeightErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPulseWeightErrorGet);
            }
            // 0xb0 is 0x80 | 0x20 | 0x10. A new index value alone (0x10) rereads only the index,
            // because 0x10 appears in no other mask.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.getIndex();
                    }
                    updateRegistration(4, viewModelIndex);


                    if (viewModelIndex != null) {
                        // read viewModel.index.get()
                        viewModelIndexGet = viewModelIndex.get();
                    }
            }
            // 0xa8 selects replacement data in slot 3; only its errorReading value is taken from
            // it.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replacementData
                        viewModelReplacementData = viewModel.getReplacementData();
                    }
                    updateRegistration(3, viewModelReplacementData);


                    if (viewModelReplacementData != null) {
                        // read viewModel.replacementData.errorReading
                        viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE = viewModelReplacementData.getErrorReading();
                    }
            }
            // 0xe0 adds 0x40, the profile field in slot 6, to the full-rebind and view-model bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.g3Profile
                        viewModelG3Profile = viewModel.getG3Profile();
                    }
                    updateRegistration(6, viewModelG3Profile);


                    if (viewModelG3Profile != null) {
                        // read viewModel.g3Profile.get()
                        viewModelG3ProfileGet = viewModelG3Profile.get();
                    }
            }
            // 0xa4 selects the index error flag in slot 2.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexError
                        viewModelIndexError = viewModel.getIndexError();
                    }
                    updateRegistration(2, viewModelIndexError);

                    if (viewModelIndexError != null) {
                        // read viewModel.indexError.get()
                        viewModelIndexErrorGet = viewModelIndexError.get();
                    }

                    viewModelIndexErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelIndexErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexErrorGet);
            }
            // 0xa2 selects the pulse weight field in slot 1.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pulseWeight
                        viewModelPulseWeight = viewModel.getPulseWeight();
                    }
                    updateRegistration(1, viewModelPulseWeight);

                    if (viewModelPulseWeight != null) {
                        // read viewModel.pulseWeight.get()
                        viewModelPulseWeightGet = viewModelPulseWeight.get();
                    }
            }

            // These three values are read without updateRegistration. They refresh only on a new
            // or wholly changed view model (0x20) or a full rebind (0x80), not when a single field
            // changes.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configureButtonClicked
                        viewModelConfigureButtonClicked = viewModel.getConfigureButtonClicked();
                    }


                    if (viewModel != null) {
                        // read viewModel.skipConfigurationClicked
                        viewModelSkipConfigurationClicked = viewModel.getSkipConfigurationClicked();
                    }


                    if (viewModel != null) {
                        // read viewModel.visiblePulseWeights
                        viewModelVisiblePulseWeights = viewModel.getVisiblePulseWeights();
                    }
            }
        }
        // Views are updated with the same masks used for the reads, so each view takes only values
        // read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            SpinnerSelection.bindSpinnerData(this.configProfile, viewModelG3ProfileGet, mCallback1);
        }
        // The pulse weight entries are set here, before the pulse weight selection further down.
        // When both are dirty, the selection is therefore applied to the current list.
        if ((dirtyFlags & 0xa0L) != 0) {

            CommandBindingAdapter.bindViewCommand(this.configure, viewModelConfigureButtonClicked);
            // The include gets the view model here, before executeBindingsOn at the end runs it.
            this.mboundView9.setVm(viewModel);
            AbsSpinnerBindingAdapter.setEntries(this.pulseWeight, viewModelVisiblePulseWeights);
            CommandBindingAdapter.bindViewCommand(this.skipConfigure, viewModelSkipConfigurationClicked);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            ViewAdapters.makeViewVisibleOrGone(this.errorText, viewModelReplacementDataErrorReadingViewBindingsMakeViewVisibleOrGoneAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.index, viewModelIndexGet);
        }
        // Only invalidateAll sets 0x80, so the text watcher is installed on a full rebind and not
        // again on each view model change. mCallback2 goes in the last listener argument.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.index, null, null, null, mCallback2);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            ViewAdapters.makeViewVisibleOrGone(this.indexError, viewModelIndexErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelIndexErrorGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            SpinnerSelection.bindSpinnerData(this.pulseWeight, viewModelPulseWeightGet, mCallback3);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewAdapters.makeViewVisibleOrGone(this.pulseWeightError, viewModelPulseWeightErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelPulseWeightErrorGet);
        }
        // Runs the include's pending bindings after this binding's own views have been updated.
        executeBindingsOn(mboundView9);
    }
}
