/*
 * Binds a layout holding one MaterialTextView with no bound variables, so a single dirty flag only
 * tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class DataInfoBindingImpl extends DataInfoBinding {
    /**
     * Starts nonzero so hasPendingBindings reports true before the first executeBindings, and is
     * only accessed under the instance lock.
     */
    public long dirtyFlags = -1L;

    public DataInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects one view from the roots, and index 0 of its result is the text view
        // handed to the superclass.
        super(bindingComponent, roots[0], (MaterialTextView) mapBindings(bindingComponent, roots, 1, null, null)[0]);
        this.dataInfoText.setTag(null);
        setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock; the scheduled rebind runs executeBindings, which resets the
        // flag to zero.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
