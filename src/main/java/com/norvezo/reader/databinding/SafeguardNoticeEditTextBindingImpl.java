/*
 * Builds the safeguard notice binding from a single root view. mapBindings fills a two-slot array:
 * slot 1 comes from the ID map and becomes noticeEditText, and slot 0 is the ConstraintLayout
 * root. The dirty flag only signals a pending rebind, since executeBindings writes nothing to the
 * views.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SafeguardNoticeEditTextBindingImpl extends SafeguardNoticeEditTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297033, 1);
    }
    public long mDirtyFlags = -1L;

    /**
     * Takes one View rather than an array, so the layout has a single root.
     */
    public SafeguardNoticeEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SafeguardNoticeEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. The flag stays set until executeBindings
        // clears it.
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
        // Ignores every variable id, yet still reports it as handled.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
