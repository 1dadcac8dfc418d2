/*
 * Concrete binding for a LinearLayout-rooted layout with three views found by id, built once per
 * inflated tree. The constructor maps the views into a four-slot array and hands slots 3, 2 and 1
 * to the parent as the scan button, the serial field and its wrapper. It then invalidates so the
 * library schedules a first pass, and that pass only clears the dirty flag.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeriderMiuBindingImpl extends FragmentHomeriderMiuBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297322, 1);
        sViewsWithIds.put(2131297319, 2);
        sViewsWithIds.put(2131297261, 3);
    }
    /**
     * -1 sets all bits, so hasPendingBindings is true from construction; invalidateAll narrows it
     * to 1 and executeBindings resets it to 0, each under this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * 4 slots: the three ids above plus the root in slot 0.
     */
    public FragmentHomeriderMiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collect the layout's views by their binding index
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentHomeriderMiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view, so DataBindingUtil.getBinding on that
        // view returns it.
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
