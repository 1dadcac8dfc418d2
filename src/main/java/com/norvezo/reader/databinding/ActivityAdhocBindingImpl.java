/*
 * Binds the ad hoc activity layout, which has fourteen id-tagged views, no includes and no
 * variables, so a binding pass has nothing to write and only clears the dirty flag. The
 * constructor casts the slots filled by mapBindings into the base class fields and ends with
 * invalidateAll, which sets bit 0x1 and schedules the first pass.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAdhocBindingImpl extends ActivityAdhocBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 14 in the 15-slot array that mapBindings fills; slot 0 holds
        // the root CoordinatorLayout, which has no entry here.
        sViewsWithIds.put(2131296403, 1);
        sViewsWithIds.put(2131297483, 2);
        sViewsWithIds.put(2131297272, 3);
        sViewsWithIds.put(2131297316, 4);
        sViewsWithIds.put(2131296902, 5);
        sViewsWithIds.put(2131297255, 6);
        sViewsWithIds.put(2131296496, 7);
        sViewsWithIds.put(2131297137, 8);
        sViewsWithIds.put(2131297138, 9);
        sViewsWithIds.put(2131297136, 10);
        sViewsWithIds.put(2131296677, 11);
        sViewsWithIds.put(2131296371, 12);
        sViewsWithIds.put(2131297154, 13);
        sViewsWithIds.put(2131297221, 14);
    }

    /**
     * All ones, so hasPendingBindings reports true until the first pass clears the value.
     */
    public long dirtyFlags = -1L;

    public ActivityAdhocBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityAdhocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[13]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any id without keeping it, since the layout has no variables to set.
            return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, as no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
