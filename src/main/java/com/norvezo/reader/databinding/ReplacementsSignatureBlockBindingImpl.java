/*
 * Fills the six view fields of ReplacementsSignatureBlockBinding from the inflated layout and
 * tracks only whether a rebind is pending. mapBindings fills a seven-slot array, using the ID map
 * for slots 1 to 6. Slot 0 is the root LinearLayout, whose tag is cleared and which is kept in no
 * field. invalidateAll sets the dirty flag, and executeBindings clears it without touching any
 * view.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReplacementsSignatureBlockBindingImpl extends ReplacementsSignatureBlockBinding {

    /**
     * Each of the six entries maps a view ID to a slot from 1 to 6. The private constructor casts
     * those slots in the order the superclass constructor takes them, not in slot order.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297331, 1);
        sViewsWithIds.put(2131297329, 2);
        sViewsWithIds.put(2131297372, 3);
        sViewsWithIds.put(2131296742, 4);
        sViewsWithIds.put(2131297371, 5);
        sViewsWithIds.put(2131297330, 6);
    }
    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets the value to exactly 1.
     */
    public long mDirtyFlags = -1L;

    public ReplacementsSignatureBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, null, sViewsWithIds));
    }
    private ReplacementsSignatureBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again later from the root view.
        setRootTag(roots);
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
        // True from construction until executeBindings next runs, and true again after each
        // invalidateAll.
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
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
