/*
 * Concrete binding for a LinearLayout-rooted layout whose three tracked views are found once by id
 * and handed to the parent constructor. With no variables or observed fields, its only state is
 * the dirty flag. invalidateAll sets that flag to request a rebind, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentImrAdhocBindingImpl extends FragmentImrAdhocBinding  {

    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root, which is why mapBindings is asked for 4
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297322, 1);
        sViewsWithIds.put(2131297319, 2);
        sViewsWithIds.put(2131296748, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentImrAdhocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collect the layout's views by their binding index
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentImrAdhocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes imrScan, slot 2 serial and slot 1 serialWrapper; a view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            // Any nonzero value counts, including the initial -1 before the constructor's
            // invalidateAll.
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
