/*
 * Binds the add-or-replace Miu activity layout, which holds ten id-tagged views and one included
 * replacements_signature_block layout but no variables, so each binding pass only forwards to the
 * included binding. The public constructor has mapBindings fill a 13-slot array, and the private
 * one casts those slots into the base class fields. It then calls invalidateAll, which marks
 * everything dirty and schedules the first pass. Dirty state lives in the dirtyFlags bit set,
 * guarded by synchronizing on this: bit 0x1 records a change reported by the included binding, bit
 * 0x2 a full invalidation.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAddOrReplaceMiuBindingImpl extends ActivityAddOrReplaceMiuBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
            13);
        // The include sits inside slot 1, the LinearLayout, and its binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"replacements_signature_block"},
            new int[] {2},
            new int[] {com.norvezo.reader.R.layout.replacements_signature_block});
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id that mapBindings looks up in the inflated tree, and each value is
        // the array slot that view lands in; slots 0 to 2 are already taken by the root, the
        // container and the include.
        sViewsWithIds.put(2131296403, 3);
        sViewsWithIds.put(2131297483, 4);
        sViewsWithIds.put(2131297273, 5);
        sViewsWithIds.put(2131296964, 6);
        sViewsWithIds.put(2131296963, 7);
        sViewsWithIds.put(2131297199, 8);
        sViewsWithIds.put(2131297201, 9);
        sViewsWithIds.put(2131296677, 10);
        sViewsWithIds.put(2131296627, 11);
        sViewsWithIds.put(2131297203, 12);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public ActivityAddOrReplaceMiuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddOrReplaceMiuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Registering the include as contained makes a rebind requested by the include get handled
        // by this outer binding.
        ViewDataBinding included = this.includedReplacementsSignatureBlock;
        if (included != null) {
            setContainedBinding(included);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked as well, since it can have pending work while this binding's own
        // flags are clear.
        if (includedReplacementsSignatureBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by the full-invalidation
                // bit; the include is invalidated on its own just after.
                dirtyFlags = 0x2L;
        }
        includedReplacementsSignatureBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any id without storing anything, as the layout declares no variables.
            return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedReplacementsSignatureBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included signature block; any other id reports no change.
                return onChangeIncludedReplacementsSignatureBlock((com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedReplacementsSignatureBlock(com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding IncludedReplacementsSignatureBlock, int fieldId) {
        switch (fieldId) {
            // Field 0 is the include's whole-object change; it sets bit 0x1 and returns true,
            // which tells the base class to request a rebind.
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the work means a change arriving during the pass sets
            // fresh bits and triggers another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedReplacementsSignatureBlock);
    }
}
