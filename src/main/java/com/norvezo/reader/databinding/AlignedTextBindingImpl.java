/*
 * Concrete binding for aligned_text that writes label into header, value into body and icon into
 * an image view, tracking changes as bits in mDirtyFlags. Each of those three setters stores its
 * value, sets its bit, notifies property observers and requests a rebind. executeBindings then
 * copies and clears the bits under the object lock and updates only the views whose bits are set.
 * invalidateAll sets a separate bit that every view's mask includes, forcing a full refresh.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norvezo.common.BR;

public class AlignedTextBindingImpl extends AlignedTextBinding {

    /**
     * The icon view has no field on the parent class, so it is kept here for executeBindings to
     * update.
     */
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public AlignedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the four tagged views into an array indexed by binding tag: 0 is the
        // root LinearLayout, 1 body, 2 header and 3 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AlignedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapping is done; the root instead gets a reference to this binding
        // through setRootTag.
        this.body.setTag(null);
        this.header.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body and sets every bit; invalidateAll then
        // replaces that with 0x10 so the first pass updates all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.size == variableId) {
            setSize((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The field is written before the bit is set, so a pass that sees bit 0x1 also sees
            // the new label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSize(float Size) {
        this.mSize = Size;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String value = mValue;
        android.graphics.drawable.Drawable icon = mIcon;
        // Each mask pairs one view's own bit with the 0x10 refresh bit. For example, after
        // setValue alone dirtyFlags is 0x2: 0x2 & 0x12 is non-zero, so body updates, while header
        // and icon are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.body, value);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.header, label);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, icon);
        }
    }
    /**
     * Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): icon
        flag 4 (0x10L): null
    flag mapping end*/
}
