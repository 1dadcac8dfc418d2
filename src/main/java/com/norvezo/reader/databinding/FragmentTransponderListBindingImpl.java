/*
 * Connects the transponder list layout to a TransponderListViewModel. setViewModel registers the
 * model and marks it dirty, and whole-object change notifications from the model mark it dirty
 * again. executeBindings then pushes an item click listener, an add button click listener and a
 * FAB side flag into the views. The two listeners are small holder classes that are reused across
 * passes and forward each call to the model they currently hold.
 */
package com.norvezo.reader.databinding;

import app.binding.FabBindings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvezo.reader.model.TransponderListViewModel;

public class FragmentTransponderListBindingImpl extends FragmentTransponderListBinding {

    // listeners
    public FragmentTransponderListBindingImpl.TransponderItemClickListener itemClickListener;
    /**
     * Both holders, with itemClickListener above, are created on the first pass that has a
     * non-null model and are then reused, only swapping the model they forward to.
     */
    public FragmentTransponderListBindingImpl.AddButtonClickListener addClickListener;
    /**
     * Bits: 0x1 means the view model changed, 0x2 means a full rebind. The field is guarded by
     * this.
     */
    public long mDirtyFlags = -1L;

    public FragmentTransponderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root container, 1 the list, 2 the add button. There are no views
        // with only ids, so the id map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentTransponderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ListView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        this.container.setTag(null);
        this.list.setTag(null);
        this.newtransponderbutton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone is enough to make the 0x3 mask in executeBindings
                // match.
                mDirtyFlags = 0x2L;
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
        // 52 is the view model's variable id, which is also passed to notifyPropertyChanged; any
        // other id returns false.
        if (52 == variableId) {
            setViewModel((TransponderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TransponderListViewModel ViewModel) {
        // Slot 0 observes the model, so its change notifications come back through onFieldChange;
        // passing null removes the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TransponderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TransponderListViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other property ids return false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.reader.model.TransponderListViewModel viewModel = mViewModel;
        // These defaults apply when the model is null: both listeners stay null, which removes
        // them from the views, and the FAB flag stays false.
        boolean viewModelIsFabOnStartSide = false;
        FragmentTransponderListBindingImpl.TransponderItemClickListener viewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLongViewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLong = null;
        FragmentTransponderListBindingImpl.AddButtonClickListener viewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLongViewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLong = null;

        // 0x3 covers both bits, so any change reruns the whole body.
        if ((dirtyFlags & 0x3L) != 0) {
            // Inside this branch setValue always receives a non-null model, so it returns the
            // holder itself rather than null.
            if (viewModel != null) {
                    // read viewModel.isFabOnStartSide()
                    viewModelIsFabOnStartSide = viewModel.isFabOnStartSide();
                // read (viewModel)::onItemClick
                viewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLongViewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLong = ((itemClickListener == null) ? (itemClickListener = new FragmentTransponderListBindingImpl.TransponderItemClickListener()) : itemClickListener).setValue(viewModel);
                // read (viewModel)::onButtonAddNewClicked
                viewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLongViewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLong = ((addClickListener == null) ? (addClickListener = new FragmentTransponderListBindingImpl.AddButtonClickListener()) : addClickListener).setValue(viewModel);
            }
        }
        // Runs under the same mask, so null listeners are pushed when the model is gone, detaching
        // the old handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            // viewModel::onItemClick
            this.list.setOnItemClickListener(viewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLongViewModelOnItemClickAndroidWidgetAdapterViewAndroidViewViewAndroidViewViewAndroidViewViewIntAndroidViewViewLong);
            // viewModel::onButtonAddNewClicked
            this.newtransponderbutton.setOnClickListener(viewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLongViewModelOnButtonAddNewClickedAndroidViewViewAndroidViewViewAndroidViewViewLong);
            // viewModel.isFabOnStartSide
            FabBindings.bindFabMoveToStartSide(this.newtransponderbutton, viewModelIsFabOnStartSide);
        }
    }
    /**
     * Forwards button clicks to the stored model. It is installed only while that model is
     * non-null, because setValue returns null otherwise.
     */
    public static class AddButtonClickListener implements android.view.View.OnClickListener{
        public TransponderListViewModel value;
        public FragmentTransponderListBindingImpl.AddButtonClickListener setValue(TransponderListViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonAddNewClicked(arg0);
        }
    }
    /**
     * Forwards list item clicks to the stored model, passing the adapter view, row view, position
     * and id unchanged.
     */
    public static class TransponderItemClickListener implements android.widget.AdapterView.OnItemClickListener{
        public TransponderListViewModel value;
        public FragmentTransponderListBindingImpl.TransponderItemClickListener setValue(TransponderListViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            this.value.onItemClick(arg0, arg1, arg2, arg3);
        }
    }
}
