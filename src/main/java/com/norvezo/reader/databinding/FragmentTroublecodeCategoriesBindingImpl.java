/*
 * Binds a layout whose root LinearLayout holds one RecyclerView found by the framework list id,
 * with no variables flowing into views. The constructor maps both views, clears the root's tag and
 * calls invalidateAll, which sets the dirty flag and requests a rebind; executeBindings then only
 * clears that flag.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentTroublecodeCategoriesBindingImpl extends FragmentTroublecodeCategoriesBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view carrying android.R.id.list; slot 0 is the
        // root.
        sViewsWithIds.put(android.R.id.list, 1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentTroublecodeCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped, root at 0 and list at 1, and the null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentTroublecodeCategoriesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only dirty bit, so any nonzero value means a bind is pending.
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
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
}
