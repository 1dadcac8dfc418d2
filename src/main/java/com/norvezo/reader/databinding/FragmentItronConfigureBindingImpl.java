/*
 * Concrete binding for a LinearLayout-rooted layout with thirteen views found by id. The
 * constructor gathers them into a fourteen-slot array in one pass over the tree, passes each slot
 * to the parent constructor in field order, and then invalidates. Because nothing is bound,
 * executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentItronConfigureBindingImpl extends FragmentItronConfigureBinding  {

    /**
     * Some keys are R.id constants and others plain ints; mapBindings treats both as view ids,
     * filling slots 1 to 13 with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296777, 1);
        sViewsWithIds.put(2131296910, 2);
        sViewsWithIds.put(2131296908, 3);
        sViewsWithIds.put(2131297261, 4);
        sViewsWithIds.put(com.norvezo.reader.R.id.indexWrapper, 5);
        sViewsWithIds.put(com.norvezo.reader.R.id.index, 6);
        sViewsWithIds.put(2131297122, 7);
        sViewsWithIds.put(2131297121, 8);
        sViewsWithIds.put(2131297222, 9);
        sViewsWithIds.put(2131296518, 10);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationlabel, 11);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationdesc, 12);
        sViewsWithIds.put(2131297341, 13);
    }
    /**
     * -1 marks every bit dirty from construction; invalidateAll narrows it to 1 and
     * executeBindings clears it, each under this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * 14 is the thirteen mapped views plus the root.
     */
    public FragmentItronConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collect the layout's views by their binding index
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentItronConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, configure comes from slot 10, the header from slot 1 and skipconfiguration
        // from slot 13, while slots 7 to 9 give profileLabel, profile and resetHistory; each cast
        // must match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[10]
            , (com.norvezo.reader.ui.filter.LocalizableDecimalInput) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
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
            // Any nonzero value is pending, so a fresh binding reports true until its first
            // executeBindings.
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
