/*
 * Concrete data binding for the error item. It maps the root LinearLayout, the status panel and
 * the error text into a three-slot array, then keeps the same dirty-bit rebind cycle as the other
 * variable-less bindings. No expression is ever evaluated.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class MeterlistErrorItemBindingImpl extends MeterlistErrorItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The status panel takes slot 1 and the error text slot 2, the reverse of the superclass
        // parameter order.
        sViewsWithIds.put(R.id.statusPanel, 1);
        sViewsWithIds.put(R.id.error, 2);
    }

    public MeterlistErrorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MeterlistErrorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed as slot 2 then slot 1 to match the superclass order of error
        // first, then statusPanel; swapping the indexes would fail on the casts.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables or observables to
                // distinguish.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is accepted as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the views are never written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
