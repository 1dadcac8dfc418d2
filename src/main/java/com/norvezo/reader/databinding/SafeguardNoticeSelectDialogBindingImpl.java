/*
 * Ties the select dialog's Spinner to its binding. mapBindings fills a two-slot array:
 * R.id.edit_safeguard_spinner maps to slot 1, which is handed to the superclass as
 * editSafeguardSpinner, and slot 0 is the ConstraintLayout root. No variables are bound, so the
 * dirty flag only records whether a rebind is pending.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class SafeguardNoticeSelectDialogBindingImpl extends SafeguardNoticeSelectDialogBinding {

    /**
     * Keyed by R.id.edit_safeguard_spinner, the only view located by ID.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_safeguard_spinner, 1);
    }
    public long mDirtyFlags = -1L;

    public SafeguardNoticeSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SafeguardNoticeSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind. hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        // invalidateAll and hasPendingBindings write and read the flag under the same monitor, so
        // all three methods see a consistent value.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
