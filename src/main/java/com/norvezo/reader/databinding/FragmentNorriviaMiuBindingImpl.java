/*
 * Maps the nine views of the three-part entry layout into FragmentNorriviaMiuBinding's fields and
 * keeps a single dirty bit for the binding lifecycle. The layout has no variables or observed
 * fields, so executeBindings only clears the flag that invalidateAll set during construction.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class FragmentNorriviaMiuBindingImpl extends FragmentNorriviaMiuBinding {

    /**
     * Slot 1 is the label. Slots 2 and 3, 4 and 5, and 6 and 7 hold the wrapper and field of parts
     * 1, 2 and 3, and slot 8 is the scan button; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296966, 1);
        sViewsWithIds.put(2131297081, 2);
        sViewsWithIds.put(2131297080, 3);
        sViewsWithIds.put(2131297083, 4);
        sViewsWithIds.put(2131297082, 5);
        sViewsWithIds.put(2131297085, 6);
        sViewsWithIds.put(2131297084, 7);
        sViewsWithIds.put(2131297261, 8);
    }

    public FragmentNorriviaMiuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentNorriviaMiuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (EditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (ImageButton) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one dirty bit; hasPendingBindings stays true until executeBindings resets
            // it.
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
        // Every variableId is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so executing bindings amounts to clearing the dirty bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
