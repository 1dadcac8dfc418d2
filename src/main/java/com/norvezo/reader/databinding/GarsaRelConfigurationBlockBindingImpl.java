/*
 * Binds a layout whose root is given as an array of views to seven child views and holds no bound
 * variables, so a binding pass has nothing to evaluate. The constructor maps the views, clears
 * their tags and schedules a first rebind. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class GarsaRelConfigurationBlockBindingImpl extends GarsaRelConfigurationBlockBinding {

    /**
     * A nonzero value means a rebind is pending; it starts at -1, and the constructor's
     * invalidateAll call sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public GarsaRelConfigurationBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Seven is the number of view slots mapBindings fills; the private constructor casts each
        // slot by index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private GarsaRelConfigurationBlockBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.addMiuButton.setTag(null);
        this.configureButton.setTag(null);
        this.headerSectionGuide.setTag(null);
        this.provisioningBody.setTag(null);
        this.provisioningHeader.setTag(null);
        this.replaceMeterButton.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set although no field is stored, because the binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Only the dirty flags are reset, which makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
