/*
 * Binds the meter_location_block layout. mapBindings finds the root and the map holder by their
 * tags and puts them in a two-slot array, and a single command variable drives the holder. Setting
 * the command sets flag 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock. If the command flag or the full-invalidate flag 0x2 was set, it passes the
 * current command to CommandBindingAdapter.bindlazyLoadCommand for the holder.
 */
package com.norvezo.reader.databinding;


import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.ui.views.LazyLoadingLayout;
import com.norvezo.reader.ui.views.SquareFrameLayout;

public class MeterLocationBlockBindingImpl extends MeterLocationBlockBinding {

    public MeterLocationBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is no id table: slot 0 holds the root frame and slot 1 the holder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MeterLocationBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LazyLoadingLayout) bindings[1]
            );
        this.mapFragmentHolder.setTag(null);
        ((SquareFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is handled; setCommandName passes the same id to
        // notifyPropertyChanged.
        if (7 == variableId) {
            setCommandName((IViewCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommandName(IViewCommand CommandName) {
        this.mCommandName = CommandName;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not narrowed to the
            // command alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setCommandName call after
            // this point sets 0x1 again, so the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IViewCommand commandName = mCommandName;
        // Mask 0x3 covers both flags. After construction the flags are 0x2, so the first pass
        // calls the adapter even if no command was set, and in that case it passes null.
        if ((dirtyFlags & 0x3L) != 0) {

                CommandBindingAdapter.bindlazyLoadCommand(this.mapFragmentHolder, commandName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commandName
        flag 1 (0x2L): null
    flag mapping end*/
}
