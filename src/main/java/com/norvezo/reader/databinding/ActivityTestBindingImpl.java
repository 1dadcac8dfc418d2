/*
 * Binds a TestViewModel to a layout with a root FrameLayout whose binding evaluates no
 * expressions, so it only tracks dirty state. The constructor maps one view and schedules a
 * rebind. View model notifications set a dirty bit, and executeBindings clears all bits.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.BR;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared after mapping, and then the root is tagged as belonging to
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, so only 0x2 stays until executeBindings runs.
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
        // Only id 56 is taken as the view model; any other id returns false.
        if (56 == variableId) {
            setVm((com.norvezo.reader.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvezo.reader.TestViewModel Vm) {
        this.vm = Vm;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.norvezo.reader.TestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.norvezo.reader.TestViewModel Vm, int fieldId) {
        // Only whole-object notifications mark the binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
