/*
 * Binds a list of photos and a view command onto a single PhotosGridView, and rebinds each one
 * only when its own input has changed. Each setter stores its value, sets a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later copies and clears those
 * bits, then calls the matching adapter. Bit 0x1 marks photos, 0x2 marks the command and 0x4 marks
 * a full invalidation that redoes both.
 */
package com.norvezo.reader.databinding;

import app.binding.PhotosGridBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvezo.reader.ui.views.PhotosGridView;

public class PhotoGridBindingImpl extends PhotoGridBinding  {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first executeBindings applies both adapters.
     */
    public long mDirtyFlags = -1L;

    public PhotoGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot and no id-only views; slot 0 is the grid view, which
        // is cast to PhotosGridView and stored as photoGrid.
        super(bindingComponent, root, (PhotosGridView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.photoGrid.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setPhotos((java.util.List<com.norvezo.common.model.Photo>) variable);
        }
        else if (7 == variableId) {
            setCommandName((com.norvezo.common.command.IViewCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotos(@Nullable java.util.List<com.norvezo.common.model.Photo> Photos) {
        this.mPhotos = Photos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCommandName(@Nullable com.norvezo.common.command.IViewCommand CommandName) {
        this.mCommandName = CommandName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.norvezo.common.model.Photo> photos = mPhotos;
        com.norvezo.common.command.IViewCommand commandName = mCommandName;

        // 0x5 means photos changed or a full invalidation happened. For example, after only
        // setCommandName the flags are 0x2, 0x2 & 0x5 is 0, and the photo list is not rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            PhotosGridBindings.bindPhotos(this.photoGrid, photos);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CommandBindingAdapter.bindGridCommand(this.photoGrid, commandName);
        }
    }
}
