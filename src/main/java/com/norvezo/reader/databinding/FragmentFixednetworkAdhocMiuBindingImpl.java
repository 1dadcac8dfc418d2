/*
 * Concrete binding for a ConstraintLayout-rooted layout with five views found by id. The public
 * constructor resolves every view once through mapBindings and passes each slot to the parent
 * constructor. It then marks the binding dirty so the library schedules a first executeBindings.
 * Nothing is bound, so that pass only resets the dirty flag and never touches a view.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFixednetworkAdhocMiuBindingImpl extends FragmentFixednetworkAdhocMiuBinding  {

    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is kept for the root,
     * so these fill 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297322, 1);
        sViewsWithIds.put(2131297319, 2);
        sViewsWithIds.put(2131296672, 3);
        sViewsWithIds.put(2131296756, 4);
        sViewsWithIds.put(2131296751, 5);
    }
    /**
     * Starts at -1 with all bits set, so the binding reads as pending until invalidateAll sets the
     * single bit 1 and executeBindings clears it; it is read and written under this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * The count 6 is the five mapped views plus the root in slot 0; null means the layout includes
     * no nested bindings.
     */
    public FragmentFixednetworkAdhocMiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collect the layout's views by their binding index
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFixednetworkAdhocMiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , bindingComponent
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.norvezo.reader.ui.filter.LocalizableDecimalInput) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
