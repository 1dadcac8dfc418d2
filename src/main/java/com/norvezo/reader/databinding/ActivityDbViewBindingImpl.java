/*
 * Connects the database-viewer screen's views to a DbViewViewModel. Each of six observable fields
 * on the view model owns one bit of mDirtyFlags, the view model itself owns bit 0x40 and a full
 * invalidation owns bit 0x80. Setting the view model or a field change only sets bits and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * affected fields and re-registers their observers, then pushes the values into the text views,
 * the spinner and the included loading frame. Clicks on the two navigation buttons come back
 * through _internalCallbackOnClick, and edits to two text fields go out through their change
 * listeners.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.DbViewRecordNoChangeListener;
import app.binding.DbViewWhereStringChangeListener;
import app.binding.SpinnerAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.click.ClickCallback;
import app.click.ClickListener;

/**
 * Implements ClickCallback so the ClickListener instances created in the constructor can route
 * clicks back here by source id.
 */
public class ActivityDbViewBindingImpl extends ActivityDbViewBinding implements ClickCallback {

    /**
     * Describes the one included layout: the view at bindings index 1 holds loading_frame, whose
     * binding is stored at index 9. The size 13 matches the 13-slot array mapped in the
     * constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, so mapBindings still places them at fixed
     * indices 10 to 12 (app bar, toolbar, scroll view).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"loading_frame"},
            new int[] {9},
            new int[] {com.norvezo.reader.R.layout.loading_frame});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvezo.reader.R.id.app_bar, 10);
        sViewsWithIds.put(com.norvezo.reader.R.id.toolbar, 11);
        sViewsWithIds.put(com.norvezo.reader.R.id.scrollView, 12);
    }
    /**
     * Binding of the included loading_frame layout; it shares this binding's invalidation, pending
     * check, lifecycle owner and execution.
     */
    public final com.norvezo.reader.databinding.LoadingFrameBinding loadingFrame;
    // variables
    @NonNull
    public final ClickListener mCallback3;
    /**
     * mCallback3 (source id 2) is set on btnNext and mCallback2 (source id 1) on btnPrevious; both
     * lead back into _internalCallbackOnClick.
     */
    @NonNull
    public final ClickListener mCallback2;
    /**
     * Both listeners are attached as text watchers on recordNo and whereString1 only when the
     * full-invalidation bit is processed, so user edits to those fields reach them.
     */
    @NonNull
    public final DbViewRecordNoChangeListener recordNoandroidTextAttrChanged;
    @NonNull
    public final DbViewWhereStringChangeListener whereString1androidTextAttrChanged;

    public ActivityDbViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 13-slot array using the include and id
        // tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDbViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.Spinner) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.EditText) bindings[7]
            );
        // Tags are cleared once mapping is done, and setRootTag then marks the root so a later
        // bind of the same view finds this binding.
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.loadingFrame = (com.norvezo.reader.databinding.LoadingFrameBinding) bindings[9];
        // The included binding is registered as contained only when mapBindings found it.
        if (this.loadingFrame != null) {
            // register this binding as the container of the included layout
            setContainedBinding(this.loadingFrame);
        }
        this.numberOfRecords.setTag(null);
        this.recordContent.setTag(null);
        this.recordNo.setTag(null);
        this.root.setTag(null);
        this.rootLayout.setTag(null);
        this.selectedTable.setTag(null);
        this.whereString1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        // Inverse Binding Event Handlers
        this.recordNoandroidTextAttrChanged = new DbViewRecordNoChangeListener(this);
        this.whereString1androidTextAttrChanged = new DbViewWhereStringChangeListener(this);
        // Marks everything dirty, so the first executeBindings sets the listeners and reads every
        // view-model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing is enough because every mask in executeBindings
                // includes 0x80, so this one bit makes every block run. For example, 0x80 & 0xc4
                // is nonzero, so whereString is re-read.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too; otherwise its own bindings would stay stale.
        loadingFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading frame counts as pending here as well.
        if (loadingFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false and changes nothing.
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.screens.database.DbViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvezo.reader.screens.database.DbViewViewModel ViewModel) {
        // Registers the view model in observer slot 6, so its own change notifications reach
        // onFieldChange case 6 and set bit 0x40; a view model registered earlier in that slot is
        // replaced.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new view
            // model makes executeBindings re-read all six fields and re-register their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 to 5 are the six observable
        // fields in executeBindings order and 6 is the view model. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTableList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewModelWhereString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRecordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecordNumberString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNumberOfRecordsString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.norvezo.reader.screens.database.DbViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTable(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedTable, int fieldId) {
        // Only a notification with field id 0 sets the bit; any other id returns false and
        // schedules no rebind. The five handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTableList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelTableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhereString(androidx.databinding.ObservableField<java.lang.String> ViewModelWhereString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelRecordContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordNumberString(androidx.databinding.ObservableField<java.lang.String> ViewModelRecordNumberString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfRecordsString(androidx.databinding.ObservableField<java.lang.String> ViewModelNumberOfRecordsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 on the view model itself sets the same bit as setViewModel, so every field is
     * re-read on the next pass.
     */
    private boolean onChangeViewModel(com.norvezo.reader.screens.database.DbViewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecordContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedTable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumberOfRecordsString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWhereString = null;
        java.lang.String viewModelNumberOfRecordsStringGet = null;
        com.norvezo.reader.screens.database.DbViewViewModel viewModel = mViewModel;
        java.lang.String viewModelRecordNumberStringGet = null;
        java.lang.String viewModelWhereStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecordContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecordNumberString = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelTableList = null;

        // 0xff covers all eight bits; when none is set, no field is read and only the included
        // binding runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each block runs when its own bit, the view-model bit 0x40 or the full bit 0x80 is
            // set: 0xc1 = 0x80 | 0x40 | 0x1 for selectedTable. A null view model leaves the local
            // null, and updateRegistration with null drops the observer held in that slot.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel != null ? viewModel.selectedTable : null
                viewModelSelectedTable = ((viewModel) != (null)) ? viewModel.getSelectedTable() : (null);

                updateRegistration(0, viewModelSelectedTable);


                // The value is read but not stored; the spinner adapter below receives the
                // ObservableField itself.
                if ((viewModelSelectedTable) != (null)) {
                        // read viewModel.selectedTable.get()
                        viewModelSelectedTable.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel != null ? viewModel.tableList : null
                viewModelTableList = ((viewModel) != (null)) ? viewModel.getTableList() : (null);

                updateRegistration(1, viewModelTableList);


                // As with selectedTable, bindSpinnerItems below gets the ObservableField rather
                // than the list.
                if ((viewModelTableList) != (null)) {
                        // read viewModel.tableList.get()
                        viewModelTableList.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel != null ? viewModel.whereString : null
                viewModelWhereString = ((viewModel) != (null)) ? viewModel.getWhereString() : (null);

                updateRegistration(2, viewModelWhereString);


                // If the view model or the field is null, the value stays null and whereString1 is
                // given null text.
                if ((viewModelWhereString) != (null)) {
                        // read viewModel.whereString.get()
                        viewModelWhereStringGet = viewModelWhereString.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel != null ? viewModel.recordContent : null
                viewModelRecordContent = ((viewModel) != (null)) ? viewModel.getRecordContent() : (null);

                updateRegistration(3, viewModelRecordContent);


                if ((viewModelRecordContent) != (null)) {
                        // read viewModel.recordContent.get()
                        viewModelRecordContentGet = viewModelRecordContent.get();
                }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10, so recordNumberString is re-read only for its own bit or
            // for a wider change.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel != null ? viewModel.recordNumberString : null
                viewModelRecordNumberString = ((viewModel) != (null)) ? viewModel.getRecordNumberString() : (null);

                updateRegistration(4, viewModelRecordNumberString);


                if ((viewModelRecordNumberString) != (null)) {
                        // read viewModel.recordNumberString.get()
                        viewModelRecordNumberStringGet = viewModelRecordNumberString.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel != null ? viewModel.numberOfRecordsString : null
                viewModelNumberOfRecordsString = ((viewModel) != (null)) ? viewModel.getNumberOfRecordsString() : (null);

                updateRegistration(5, viewModelNumberOfRecordsString);


                if ((viewModelNumberOfRecordsString) != (null)) {
                        // read viewModel.numberOfRecordsString.get()
                        viewModelNumberOfRecordsStringGet = viewModelNumberOfRecordsString.get();
                }
            }
        }
        // Bit 0x80 comes only from invalidateAll, so click listeners and text watchers are
        // attached on a full invalidation and not on each field change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnNext.setOnClickListener(mCallback3);
            this.btnPrevious.setOnClickListener(mCallback2);
            // The three null arguments give no before, on or after hooks; only the change listener
            // is notified when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.recordNo, null, null, null, recordNoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.whereString1, null, null, null, whereString1androidTextAttrChanged);
        }
        // The loading frame gets the view model whenever the model is replaced or everything is
        // invalidated; field bits alone leave it untouched.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.loadingFrame.setVm(viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.numberOfRecords.setText(viewModelNumberOfRecordsStringGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.recordContent, viewModelRecordContentGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.recordNo, viewModelRecordNumberStringGet);
        }
        // Selection and items are bound separately, so a tableList change does not reapply the
        // selection, and a selection change does not reapply the items.
        if ((dirtyFlags & 0xc1L) != 0) {

            SpinnerAdapters.bindSelectedSpinnerString(this.selectedTable, viewModelSelectedTable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            SpinnerAdapters.bindSpinnerItems(this.selectedTable, viewModelTableList);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.whereString1, viewModelWhereStringGet);
        }
        // run the pending bindings of the included layout
        executeBindingsOn(loadingFrame);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from mCallback3 on btnNext.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.norvezo.reader.screens.database.DbViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same reference even if setViewModel runs on another thread. With no view model
                // the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnNextClicked();
                }
                break;
            }
            // Source id 1 comes from mCallback2 on btnPrevious and is handled the same way.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.norvezo.reader.screens.database.DbViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btnPreviousClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTable
        flag 1 (0x2L): viewModel.tableList
        flag 2 (0x4L): viewModel.whereString
        flag 3 (0x8L): viewModel.recordContent
        flag 4 (0x10L): viewModel.recordNumberString
        flag 5 (0x20L): viewModel.numberOfRecordsString
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
