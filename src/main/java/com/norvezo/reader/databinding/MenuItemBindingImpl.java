/*
 * Implements the menu-item binding: each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then writes only the changed values into the icon, the two
 * text views and the root layout. The bits are 0x1 title, 0x2 info, 0x4 command, 0x8 image and
 * 0x10 enabled state; 0x20 is the full-refresh bit that every mask also tests.
 */
package com.norvezo.reader.databinding;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

public class MenuItemBindingImpl extends MenuItemBinding {

    /**
     * The root LinearLayout is exposed only in this class and receives the click command.
     */
    public final android.widget.LinearLayout rootLayout;

    public MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.info.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit 0x20 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false and change nothing. setIsViewEnabled takes a Boolean, so a null
        // value passes through here and is unboxed later.
        if (48 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setItemInfo((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setCommand((com.norvezo.common.command.ICommand) variable);
        }
        else if (18 == variableId) {
            setImageSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setIsViewEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bits are ORed together, so setting both title and info before the next frame yields
            // one pass that rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setItemInfo(java.lang.String ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCommand(com.norvezo.common.command.ICommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setImageSrc(android.graphics.drawable.Drawable ImageSrc) {
        this.mImageSrc = ImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsViewEnabled(java.lang.Boolean IsViewEnabled) {
        this.mIsViewEnabled = IsViewEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock; setter calls made later
        // mark bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String itemInfo = mItemInfo;
        com.norvezo.common.command.ICommand command = mCommand;
        android.graphics.drawable.Drawable imageSrc = mImageSrc;
        java.lang.Boolean isViewEnabled = mIsViewEnabled;
        boolean isViewEnabledBoolean = false;

        // Example: setIsViewEnabled(null) sets 0x10, safeUnbox turns null into false, and the
        // icon, info and title adapters all receive false.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(isViewEnabled)
            isViewEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isViewEnabled);
        }

        // The drawable may be null and is passed to setImageDrawable unchanged.
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, imageSrc);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All three views share one enabled flag, so they are enabled or disabled together.
            ImageViewBindings.bindIsImageViewEnabled(this.icon, isViewEnabledBoolean);
            TextViewBindings.bindIsTextViewEnabled(this.info, isViewEnabledBoolean);
            TextViewBindings.bindIsTextViewEnabled(this.title, isViewEnabledBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.info, itemInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The command is bound to the whole root row, with null as the third argument.
            ViewAdapters.bindViewCommand(this.rootLayout, command, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
