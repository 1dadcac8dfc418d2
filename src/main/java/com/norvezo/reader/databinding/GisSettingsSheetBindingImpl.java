/*
 * Concrete binding for gis_settings_sheet, built from an array of root views. mapBindings fills a
 * two-slot array: slot 0 holds the tagged FrameLayout and slot 1 holds the ComposeView, found
 * through sViewsWithIds. There are no layout variables and no observed fields, so the only binding
 * work is clearing the single dirty flag.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public class GisSettingsSheetBindingImpl extends GisSettingsSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ComposeView has an id but no expression, so it is placed in slot 1, right after the
        // root in slot 0.
        sViewsWithIds.put(R.id.sheetContent, 1);
    }

    public GisSettingsSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 2 is the length of the bindings array, and root[0] serves as the binding's root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GisSettingsSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Once mapBindings has found the view through its tag, the tag is cleared.
        this.gisSettingsBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one dirty bit this binding has; setting it and calling requestRebind
                // schedules a pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because nothing is bound, executing only clears the flag, which makes
            // hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
