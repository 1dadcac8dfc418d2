/*
 * Concrete binding for a ConstraintLayout-rooted layout with five views found by id. The
 * constructor collects them into a six-slot array and feeds them to the parent in its own argument
 * order. It then invalidates so the library schedules one executeBindings, which only clears the
 * dirty flag since nothing is bound.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentIntelisv2MiuBindingImpl extends FragmentIntelisv2MiuBinding  {

    /**
     * Keys are view ids; slots run 1 to 5 because slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297322, 1);
        sViewsWithIds.put(2131297319, 2);
        sViewsWithIds.put(2131297261, 3);
        sViewsWithIds.put(2131296756, 4);
        sViewsWithIds.put(2131296751, 5);
    }
    /**
     * All bits are set at the start, so the binding is pending even before invalidateAll sets it
     * to 1; it is guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;

    public FragmentIntelisv2MiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collect the layout's views by their binding index
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentIntelisv2MiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as serial 2, scan 3, indexWrapper 4, serialWrapper 1 and index 5;
        // each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(root
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , bindingComponent
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.norvezo.reader.ui.filter.LocalizableDecimalInput) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaching the binding to the root lets DataBindingUtil.getBinding on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // schedule a rebind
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // no observed fields, so a change never needs a rebind
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // nothing is bound in this layout; only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
