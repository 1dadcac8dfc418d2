/*
 * Concrete binding for fragment_meter_list that keeps one boolean variable in step with the
 * scroll-to-top button. Setting the variable sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock. If either bit was set, it passes the current value to FabBindings.bindFabMoveToStartSide.
 */
package com.norvezo.reader.databinding;

import app.binding.FabBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScrollRecyclerView;

public class FragmentMeterListBindingImpl extends FragmentMeterListBinding  {

    /**
     * Lists the views that are found by id rather than by binding tag. Here that is only the list,
     * placed in slot 2 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.list, 2);
    }

    public FragmentMeterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the hierarchy into a three-slot array. Slot 0 holds the root
        // RelativeLayout, slot 1 the tagged button and slot 2 the list found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMeterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FastScrollRecyclerView) bindings[2]
            , (FloatingActionButton) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the binding tags left on the root and the button once they have been mapped.
        this.scrollToTop.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so that the first
        // executeBindings still applies the button position.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 22 is the same id this class passes to notifyPropertyChanged. The unboxing cast
            // throws NullPointerException for null and ClassCastException for a non-Boolean value.
            if (22 == variableId) {
                setIsFabOnStartSide((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFabOnStartSide(boolean IsFabOnStartSide) {
        this.mIsFabOnStartSide = IsFabOnStartSide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFabOnStartSide = mIsFabOnStartSide;
        // The 0x3 mask covers both flags, so either a new value or a full invalidation pushes the
        // value to the button. When the snapshot is 0, nothing is called.
        if ((dirtyFlags & 0x3L) != 0) {
            FabBindings.bindFabMoveToStartSide(this.scrollToTop, isFabOnStartSide);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFabOnStartSide
        flag 1 (0x2L): null
    flag mapping end*/
}
