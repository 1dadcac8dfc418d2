/*
 * Pushes UpdateDateTimeViewModel state into the action layout: visibility of the button, both
 * status texts and the whole root, the title and message text, and a button command that calls
 * updateDateTime on the model. setViewModel records the model, observes it in local slot 0 and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * and, if either was set, rereads every value from the model and writes all views in one pass.
 * Only a notification for BR._all marks the binding dirty.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.garsarel.actions.UpdateDateTimeViewModel;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.BR;
import com.norvezo.reader.ui.views.AnimatedButton;

public class UpdateDateTimeActionBindingImpl extends UpdateDateTimeActionBinding {

    @NonNull
    public final LinearLayout mboundView0;
    // command cached across rebinds, re-pointed at the current view model
    public UpdateDateTimeCommand mViewModelCommand;

    public UpdateDateTimeActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills six slots from the views' binding tags: root 0, title
        // 1, value 2, button 3, success 4 and error 5, as read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private UpdateDateTimeActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AnimatedButton) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags used to locate views during mapping are cleared once each view is held in a
        // field.
        this.actionUpdateDateTime.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the viewModel variable
        if (52 == variableId) {
            setViewModel((UpdateDateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateDateTimeViewModel ViewModel) {
        // updateRegistration drops any observer on the previous model in slot 0 and attaches one
        // to the new model, so its notifications reach onFieldChange with local id 0.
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
                return onChangeViewModel((UpdateDateTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UpdateDateTimeViewModel ViewModel, int fieldId) {
        // Any fieldId other than BR._all returns false and sets no flag, so a single-property
        // notification leaves the views unchanged until a full change or rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change arriving while the views
            // are written sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateDateTimeViewModel viewModel = mViewModel;
        boolean viewModelIsErrorConfig = false;
        boolean viewModelIsSuccessConfig = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsPopulated = false;
        boolean viewModelIsDisableCommand = false;
        java.lang.String viewModelMessage = null;
        UpdateDateTimeActionBindingImpl.UpdateDateTimeCommand viewModelCommand = null;

        // With a null model the defaults stay: every visibility value passed below is false except
        // the button's, which is the negation of false, and the command and both texts are null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSuccessConfig
                    viewModelIsSuccessConfig = viewModel.isSuccessConfig();
                    // read viewModel.isErrorConfig
                    viewModelIsErrorConfig = viewModel.isErrorConfig();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    if (mViewModelCommand == null) {
                        mViewModelCommand = new UpdateDateTimeCommand();
                    }
                    // setValue returns this object whenever viewModel is non-null, as it is here,
                    // so viewModelCommand stays null only when no model is bound.
                    viewModelCommand = mViewModelCommand.setValue(viewModel);
                    // read viewModel.isPopulated
                    viewModelIsPopulated = viewModel.isPopulated();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.isDisableCommand
                    viewModelIsDisableCommand = viewModel.isDisableCommand();
                }
        }
        if ((dirtyFlags & 0x03L) != 0) {
            ViewAdapters.makeViewVisibleOrGone(this.actionUpdateDateTime, !viewModelIsDisableCommand);
            ViewAdapters.bindViewCommand(this.actionUpdateDateTime, viewModelCommand, Boolean.TRUE);
            ViewAdapters.makeViewVisibleOrGone(this.errorText, viewModelIsErrorConfig);
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, viewModelIsPopulated);
            ViewAdapters.makeViewVisibleOrGone(this.successText, viewModelIsSuccessConfig);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.valueText, viewModelMessage);
        }
    }
    public static class UpdateDateTimeCommand implements ICommand{
        public UpdateDateTimeViewModel value;
        public UpdateDateTimeCommand setValue(UpdateDateTimeViewModel value) {
            this.value = value;
            // For a null model the binding receives no command at all.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // run acts on the model given at the last setValue call, which is the most recently
            // bound model.
            value.updateDateTime();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
