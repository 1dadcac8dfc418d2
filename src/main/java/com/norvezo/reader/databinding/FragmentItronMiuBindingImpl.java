/*
 * Binds a layout holding year, serial and crc input fields, each inside a text-input wrapper, plus
 * a scan button, and exposes them as typed fields of the base binding with no variables to bind.
 * The view-id table feeds mapBindings, and the private constructor casts the resulting slots to
 * each field. The dirty flag only records whether a rebind has been requested.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public class FragmentItronMiuBindingImpl extends FragmentItronMiuBinding  {

    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 is left for
     * the root layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.year_wrapper, 1); 
        viewIdToIndex.put(R.id.year, 2); 
        viewIdToIndex.put(R.id.serial_wrapper, 3); 
        viewIdToIndex.put(R.id.serial, 4); 
        viewIdToIndex.put(R.id.crc_wrapper, 5); 
        viewIdToIndex.put(R.id.crc, 6); 
        viewIdToIndex.put(R.id.scan, 7); 
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public FragmentItronMiuBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        // Eight slots: the root at 0 plus the seven ids, 1 to 7, from the table.
        this(bindings, root, mapBindings(bindings, root, 8, null, viewIdToIndex));
    }

    private FragmentItronMiuBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] boundViews) {
        // Argument order must match the base constructor, and each index must match the slot given
        // to that view in the table.
        super(bindings, root
            , (EditText) boundViews[6]
            , (TextInputLayout) boundViews[5]
            , (ImageButton) boundViews[7]
            , (EditText) boundViews[4]
            , (TextInputLayout) boundViews[3]
            , (EditText) boundViews[2]
            , (TextInputLayout) boundViews[1]
            );
        ((LinearLayout) boundViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll() until executeBindings() clears the flags to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
