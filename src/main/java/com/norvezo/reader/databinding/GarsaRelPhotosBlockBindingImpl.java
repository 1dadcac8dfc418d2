/*
 * Concrete binding for the photos block. Each setter except setSelectedPhoto stores its value,
 * sets one dirty bit, notifies observers and requests a rebind. executeBindings then reads and
 * clears the bits, sends the command and photo list into the included grid, sets the header text
 * and the root's visibility, and finally runs the grid's own pending bindings. The grid is
 * registered both as a contained binding and as local field 0, so invalidation, pending-binding
 * checks and the lifecycle owner all reach it too.
 */
package com.norvezo.reader.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class GarsaRelPhotosBlockBindingImpl extends GarsaRelPhotosBlockBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total, and each slot index decides which constructor
        // argument its view becomes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1 (the body layout) contains the photo_grid include, whose binding lands in slot 3.
        sIncludes.setIncludes(1
            , new String[] {"photo_grid"}
            , new int[] {3}
            , new int[] {2131493089});
        // A view found by its id rather than by a binding tag goes into slot 4, which the
        // constructor turns into detailIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296571, 4);
    }
    // dirty bits: 0x1 meterMiuPhotos, 0x2 hasPhotosToDisplay, 0x8 photosToDisplay,
    // 0x10 blockTitle, 0x20 commandName, 0x40 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.FrameLayout mboundView0;

    public GarsaRelPhotosBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GarsaRelPhotosBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 2 header, 1 body, 4 icon, 3 grid binding. Reordering these casts either
        // throws ClassCastException or wires the wrong view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.norvezo.reader.databinding.PhotoGridBinding) bindings[3]
            );
        this.blockHeader.setTag(null);
        this.detailBody.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the grid as a contained binding makes its rebind requests go through this
        // block.
        setContainedBinding(this.meterMiuPhotos);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The grid is invalidated too, because its bindings are refreshed through
        // executeBindingsOn at the end of this block's pass.
        meterMiuPhotos.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the grid counts as pending for the block, so a check here covers both.
        if (meterMiuPhotos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The selected-photo
        // id is still accepted even though its setter notifies nothing.
        if (16 == variableId) {
            setHasPhotosToDisplay((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setSelectedPhoto((com.norvezo.common.model.Photo) variable);
        }
        else if (38 == variableId) {
            setPhotosToDisplay((java.util.List<com.norvezo.common.model.Photo>) variable);
        }
        else if (5 == variableId) {
            setBlockTitle((java.lang.String) variable);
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
    public void setHasPhotosToDisplay(java.lang.Boolean HasPhotosToDisplay) {
        this.mHasPhotosToDisplay = HasPhotosToDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelectedPhoto(com.norvezo.common.model.Photo SelectedPhoto) {
        // The value is only stored. No dirty bit, notification or rebind follows, so the views
        // stay as they are.
        this.mSelectedPhoto = SelectedPhoto;
    }
    @Override
    public void setPhotosToDisplay(java.util.List<com.norvezo.common.model.Photo> PhotosToDisplay) {
        this.mPhotosToDisplay = PhotosToDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setBlockTitle(java.lang.String BlockTitle) {
        this.mBlockTitle = BlockTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCommandName(com.norvezo.common.command.IViewCommand CommandName) {
        this.mCommandName = CommandName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the grid, so it observes with the same owner as the
        // block.
        meterMiuPhotos.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included grid, which matches the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMeterMiuPhotos((com.norvezo.reader.databinding.PhotoGridBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeterMiuPhotos(PhotoGridBinding MeterMiuPhotos, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting the bit tells the base class to schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied to locals after the flags are cleared, so one pass works on one
        // consistent set.
        java.lang.Boolean hasPhotosToDisplay = mHasPhotosToDisplay;
        java.util.List<com.norvezo.common.model.Photo> photosToDisplay = mPhotosToDisplay;
        java.lang.String blockTitle = mBlockTitle;
        com.norvezo.common.command.IViewCommand commandName = mCommandName;
        // Stays false when the visibility bits are clear or the Boolean is null.
        boolean viewmodelPhotosHasPhotosToDisplay0 = false;

        // Mask 0x42 is the hasPhotosToDisplay bit plus full refresh. For example,
        // setHasPhotosToDisplay(null) leaves the flags at 0x2, this test passes, the null check
        // keeps the default, and the root receives false.
        if ((dirtyFlags & 0x42L) != 0) {
                if (hasPhotosToDisplay != null) {
                    viewmodelPhotosHasPhotosToDisplay0 = hasPhotosToDisplay;
                }
        }
        // Mask 0x60 covers commandName plus full refresh; the masks 0x48 and 0x50 below do the
        // same for the photo list and the title.
        if ((dirtyFlags & 0x60L) != 0) {
            this.meterMiuPhotos.setCommandName(commandName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.meterMiuPhotos.setPhotos(photosToDisplay);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.blockHeader, blockTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, viewmodelPhotosHasPhotosToDisplay0);
        }
        // Runs last, so the grid binds with the command and list set above in this same pass.
        executeBindingsOn(meterMiuPhotos);
    }
}
