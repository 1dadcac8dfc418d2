/*
 * Keeps one view's visibility in step with a Boolean variable through dirty flags. setVisibility,
 * called directly or through setVariable, stores the value, sets bit 0 and requests a rebind.
 * invalidateAll sets the full-rebind bit instead. executeBindings takes and clears the flags under
 * the lock and, when either bit is set, unboxes the value and hands it to
 * ViewAdapters.makeViewVisibleOrGone.
 */
package com.norvezo.reader.databinding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorizontalRuleBindingImpl extends HorizontalRuleBinding {

    @NonNull
    public final android.view.View mboundView0;
    // Bit 0: visibility, bit 1: full rebind.
    public long mDirtyFlags = -1L;
    public HorizontalRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(roots[0], 0, bindingComponent);
        // mapBindings fills one slot from the roots array; slot 0 is the view whose visibility is
        // bound.
        final Object[] bindings = mapBindings(bindingComponent, roots, 1, null, null);
        this.mboundView0 = (android.view.View) bindings[0];
        // Resets the tag that mapBindings used to locate this view once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Starts with a full rebind so the first pass applies the current value, even if it is
        // still null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 1 alone already makes executeBindings apply
                // everything.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the same id that setVisibility passes to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false.
        if (53 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable java.lang.Boolean VisibilityArg) {
        this.mVisibility = VisibilityArg;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object _boundObj, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibility = mVisibility;
        boolean visibilityBooleanIsTrueViewVisibile = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable gives false here.
            visibilityBooleanIsTrueViewVisibile = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, visibilityBooleanIsTrueViewVisibile);
        }
    }
}
