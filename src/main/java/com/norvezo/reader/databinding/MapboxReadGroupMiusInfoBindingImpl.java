/*
 * Implements the read-group info card binding. Of the five variables, only visible and
 * infoModulesToRead set dirty bits and request a rebind; executeBindings turns them into the
 * card's visibility and the info text. The other three setters just store their values. In
 * mDirtyFlags, 0x8 stands for visible, 0x10 for the text, and 0x20 for a full refresh from
 * invalidateAll.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

public class MapboxReadGroupMiusInfoBindingImpl extends MapboxReadGroupMiusInfoBinding {

    public MapboxReadGroupMiusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests two slots: index 0 is the card and index 1 the info text. No id-only views are
        // needed, so both extra arguments are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MapboxReadGroupMiusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.infoModules.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x20 and schedules the first bind.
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
        // Returns false for ids outside these five, so the caller can tell the variable does not
        // belong to this layout. A null passed for a boolean id fails on unboxing.
        if (56 == variableId) {
            setSelnoTecModules((com.norvezo.common.command.IViewCommand) variable);
        }
        else if (15 == variableId) {
            setHasMeter((boolean) variable);
        }
        else if (14 == variableId) {
            setFabReadInProgress((boolean) variable);
        }
        else if (54 == variableId) {
            setVisible((boolean) variable);
        }
        else if (20 == variableId) {
            setInfoModulesToRead((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelnoTecModules(com.norvezo.common.command.IViewCommand SelnoTecModules) {
        // Only stores the value: no bit is set and no rebind is requested. executeBindings reads
        // none of the three store-only fields.
        this.mSelnoTecModules = SelnoTecModules;
    }
    @Override
    public void setFabReadInProgress(boolean FabReadInProgress) {
        this.mFabReadInProgress = FabReadInProgress;
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x8 combines with the all-bit to form the 0x28 mask that rewrites the card's
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setHasMeter(boolean HasMeter) {
        this.mHasMeter = HasMeter;
    }
    @Override
    public void setInfoModulesToRead(java.lang.String InfoModulesToRead) {
        this.mInfoModulesToRead = InfoModulesToRead;
        synchronized(this) {
            // Bit 0x10 is checked through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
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
            // Reads and clears under the lock, so setters that race with this pass land in the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        java.lang.String infoModulesToRead = null;
        int visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = 0;

        // Example: setVisible(false) sets 0x8; 0x8 & 0x28 is non-zero, so the card gets View.GONE.
        // If only the text changed, this block is skipped and the card keeps its current
        // visibility.
        if ((dirtyFlags & 0x28L) != 0) {
            // read visible
            visible = this.mVisible;
            if((dirtyFlags & 0x28L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read visible ? View.VISIBLE : View.GONE
            visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The string is read only when needed and otherwise stays null, which is harmless because
        // the write below uses the same 0x30 mask.
        if ((dirtyFlags & 0x30L) != 0) {
            // read infoModulesToRead
            infoModulesToRead = this.mInfoModulesToRead;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.cardView.setVisibility(visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone);
        }
        // A null string is passed on to TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.infoModules, infoModulesToRead);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
