/*
 * Concrete binding for the title/value row. Each setter records a dirty bit, notifies observers
 * and requests a rebind. executeBindings later copies only the changed Strings into the views, and
 * also passes value to ViewAdapters.makeViewVisibleOrGone for the root layout.
 */
package com.norvezo.reader.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GarsaRelPhoneItemBindingImpl extends GarsaRelPhoneItemBinding  {

    public final android.widget.LinearLayout mboundView0;

    public GarsaRelPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three views into an array indexed 0 root, 1 title, 2 value,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private GarsaRelPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes both texts even if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (48 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setValue(java.lang.String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared in one locked step. A setter that runs during the bind then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String value = this.value;
        // Mask 0x6 is the value bit plus the full-refresh bit. After setValue alone the flags are
        // 0x2, so this block runs while the title block (mask 0x5) does not.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, value);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // dirty bits: 0x1 title, 0x2 value, 0x4 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
