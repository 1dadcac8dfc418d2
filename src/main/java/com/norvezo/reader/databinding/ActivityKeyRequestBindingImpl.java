/*
 * The concrete binding for activity_key_request. A static table maps each child view ID to a slot
 * index, and mapBindings fills an array whose slot 0 is the root. The constructor casts the slots
 * into the superclass fields. The layout has no variables or observed fields, so the dirty-flag
 * cycle only sets a flag in invalidateAll and clears it in executeBindings.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public class ActivityKeyRequestBindingImpl extends ActivityKeyRequestBinding {
    /**
     * This starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * single bit 0x1.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 is left out because mapBindings stores the root there; for example R.id.miu maps to
     * slot 6, which becomes the EditText miu.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.appbar, 1);
        viewIdIndexes.put(R.id.toolbar, 2);
        viewIdIndexes.put(R.id.keyRequestLayout, 3);
        viewIdIndexes.put(R.id.composeList, 4);
        viewIdIndexes.put(R.id.miuSerial_Wrapper, 5);
        viewIdIndexes.put(R.id.miu, 6);
        viewIdIndexes.put(R.id.scanmiuserial, 7);
        viewIdIndexes.put(R.id.addMiu, 8);
        viewIdIndexes.put(R.id.keyRequest, 9);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is reported as accepted, and nothing is stored.
        boolean retVal = true;
        return retVal;
    }

    public ActivityKeyRequestBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // The 10 is the slot count, made up of the root plus nine mapped IDs, and the null means
        // there are no included layouts.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, viewIdIndexes));
    }

    private ActivityKeyRequestBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so addMiu from slot 8
        // comes first.
        super(_bindingComponent, _root
                , ((AnimatedButton) bindings[8])
                , ((AppBarLayout) bindings[1])
                , ((ComposeView) bindings[4])
                , ((AnimatedButton) bindings[9])
                , ((LinearLayout) bindings[3])
                , ((EditText) bindings[6])
                , ((TextInputLayout) bindings[5])
                , ((ImageButton) bindings[7])
                , ((Toolbar) bindings[2]))
        ;
((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings so that reads and writes
        // of dirtyFlags do not interleave.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means an invalidation has not yet been consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; there are no expressions to evaluate, so no view is
            // touched.
            dirtyFlags = 0x0L;
        }
    }
}
