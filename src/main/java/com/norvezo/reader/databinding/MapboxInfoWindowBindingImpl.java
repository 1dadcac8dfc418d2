/*
 * Binds a map info-window card to its data. Setters store the meter index text, photo,
 * display-item lists, alarms, detail command and visibility flags; most of them set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then pushes only the changed values into the card, the photo view, the item
 * rows, the alarm row, the index views and the detail button. invalidateAll sets a single all-bit,
 * 0x1000, that every mask in executeBindings includes, so one pass refreshes every bound view.
 */
package com.norvezo.reader.databinding;

import app.binding.ImageViewBindings;
import app.binding.LinearLayoutBindings;
import app.binding.TextViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import com.norvezo.reader.R;

public class MapboxInfoWindowBindingImpl extends MapboxInfoWindowBinding {

    /**
     * Maps the ids of views that are reached only by id, with no bound expression, to their slots
     * in the bindings array. mapBindings fills slots 8 to 11 from this table, and the private
     * constructor casts those slots to the barrier, scroll view, picture layout and stub fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemsGuideline, 8);
        sViewsWithIds.put(R.id.itemsScroll, 9);
        sViewsWithIds.put(R.id.picLayout, 10);
        sViewsWithIds.put(R.id.stub, 11);
    }

    public MapboxInfoWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 12 slots, one per view this layout exposes, and hands
        // it to the private constructor, which casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private MapboxInfoWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Once the views sit in fields, their tags are reset to null. setRootTag then ties this
        // binding to the root view. The mDirtyFlags initializer has already run by this point, so
        // invalidateAll overwrites its all-ones value with 0x1000 and schedules the first full
        // bind.
        this.alarmsLayout.setTag(null);
        this.cardView.setTag(null);
        this.detailButton.setTag(null);
        this.itemsBelowPhoto.setTag(null);
        this.itemsBesidePhoto.setTag(null);
        this.meterIndex.setTag(null);
        this.meterIndexValue.setTag(null);
        this.picMeter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with the all-bit 0x1000 rather than ORing it in;
        // executeBindings treats that bit as a change to every variable.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is left over from a setter or from invalidateAll; executeBindings
            // zeroes the field, so this reads false right after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the numeric variable id and returns false for an id this layout does not
        // use, leaving every field untouched. For example, setVariable(31, "12.5") reaches
        // setMeterIndex. The boolean casts unbox their argument, so a null value for a boolean id
        // throws NullPointerException.
        boolean variableSet = true;
        if (43 == variableId) {
            setReadingInProgress((boolean) variable);
        }
        else if (12 == variableId) {
            setDisplayItemsBeside((java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem>) variable);
        }
        else if (6 == variableId) {
            setCommand((com.norvezo.common.command.IViewCommand) variable);
        }
        else if (31 == variableId) {
            setMeterIndex((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setFabReadInProgress((boolean) variable);
        }
        else if (35 == variableId) {
            setOpenMeterDetails((com.norvezo.common.command.IViewCommand) variable);
        }
        else if (36 == variableId) {
            setPhotoToDisplay((com.norvezo.common.model.Photo) variable);
        }
        else if (11 == variableId) {
            setDisplayItemsBelow((java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem>) variable);
        }
        else if (2 == variableId) {
            setAlarmsVisibility((boolean) variable);
        }
        else if (19 == variableId) {
            setIndexVisibility((boolean) variable);
        }
        else if (54 == variableId) {
            setVisible((boolean) variable);
        }
        else if (1 == variableId) {
            setAlarms((java.util.List<com.norvezo.common.model.Alarm>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingInProgress(boolean ReadingInProgress) {
        // Only stores the flag: no dirty bit is set, no rebind is requested, and executeBindings
        // reads no such field.
        this.readingInProgress = ReadingInProgress;
    }
    @Override
    public void setDisplayItemsBeside(java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem> DisplayItemsBeside) {
        this.displayItemsBeside = DisplayItemsBeside;
        synchronized(this) {
            // Bit 0x2 marks the beside-photo list. Bits are ORed in, so several setters called
            // before the next frame share one executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs property listeners of id 12; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCommand(com.norvezo.common.command.IViewCommand command) {
        // Like setReadingInProgress and setFabReadInProgress, this only stores the value; the
        // detail button is bound from openMeterDetails, not from this field.
        this.command = command;
    }
    @Override
    public void setMeterIndex(java.lang.String MeterIndex) {
        this.meterIndexText = MeterIndex;
        synchronized(this) {
            // Bit 0x8 affects only meterIndexValue's text; meterIndex is touched only through the
            // indexVisibility bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setFabReadInProgress(boolean FabReadInProgress) {
        this.fabReadInProgress = FabReadInProgress;
    }
    @Override
    public void setOpenMeterDetails(com.norvezo.common.command.IViewCommand OpenMeterDetails) {
        this.openMeterDetails = OpenMeterDetails;
        synchronized(this) {
            // Bit 0x20 rebinds the command on the detail button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setPhotoToDisplay(com.norvezo.common.model.Photo PhotoToDisplay) {
        this.photoToDisplay = PhotoToDisplay;
        synchronized(this) {
            // Bit 0x40 drives both picMeter's visibility and the photo shown in it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDisplayItemsBelow(java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem> DisplayItemsBelow) {
        this.displayItemsBelow = DisplayItemsBelow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAlarmsVisibility(boolean AlarmsVisibility) {
        this.alarmsVisibility = AlarmsVisibility;
        synchronized(this) {
            // Bit 0x100 updates only the alarm row's visibility; the alarm list itself depends on
            // bit 0x800.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIndexVisibility(boolean IndexVisibility) {
        this.indexVisibility = IndexVisibility;
        synchronized(this) {
            // Bit 0x200 shows or hides both meterIndex and meterIndexValue.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAlarms(java.util.List<com.norvezo.common.model.Alarm> Alarms) {
        this.alarms = Alarms;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so an observable field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setter that runs during
        // this pass therefore sets fresh bits for the next pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Object-valued variables are copied to locals up front. Primitives are read below only
        // when their bit is set and otherwise keep their defaults, which is harmless because each
        // write is gated by the same mask.
        java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem> displayItemsBeside = this.displayItemsBeside;
        java.lang.String meterIndexText = this.meterIndexText;
        com.norvezo.common.command.IViewCommand openMeterDetails = this.openMeterDetails;
        com.norvezo.common.model.Photo photoToDisplay = this.photoToDisplay;
        java.util.List<com.norvezo.common.model.mobiledisplay.MobileDisplayItem> displayItemsBelow = this.displayItemsBelow;
        boolean alarmsVisibility = false;
        int photoToDisplayPicMeterAndroidVisibilityVisiblePicMeterAndroidVisibilityGone = 0;
        boolean visible = false;
        int visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = 0;
        boolean indexVisibility = false;
        java.util.List<com.norvezo.common.model.Alarm> alarms = this.alarms;

        if ((dirtyFlags & 0x1040L) != 0) {
            // read photoToDisplay != null
            boolean photoToDisplayJavaLangObjectNull = (photoToDisplay) != (null);
            if((dirtyFlags & 0x1040L) != 0) {
                if(photoToDisplayJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read photoToDisplay != null ? View.VISIBLE : View.GONE
            photoToDisplayPicMeterAndroidVisibilityVisiblePicMeterAndroidVisibilityGone = ((photoToDisplayJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // read alarmsVisibility
            alarmsVisibility = this.alarmsVisibility;
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // read visible
            visible = this.visible;
            if((dirtyFlags & 0x1400L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read visible ? View.VISIBLE : View.GONE
            visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // read indexVisibility
            indexVisibility = this.indexVisibility;
        }

        // When both bits are set, as after invalidateAll, alarmsLayout receives its list before
        // its visibility.
        if ((dirtyFlags & 0x1800L) != 0) {
            LinearLayoutBindings.bindAlarms(this.alarmsLayout, alarms);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            LinearLayoutBindings.bindIndexVisibility(this.alarmsLayout, alarmsVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.cardView.setVisibility(visibleMboundView0AndroidVisibilityVisibleMboundView0AndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            CommandBindingAdapter.bindViewCommand(this.detailButton, openMeterDetails);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            LinearLayoutBindings.bindDisplayItems(this.itemsBelowPhoto, displayItemsBelow);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            LinearLayoutBindings.bindDisplayItems(this.itemsBesidePhoto, displayItemsBeside);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Both index views share one flag, so the label and its value show or hide together.
            TextViewBindings.bindIndexVisibility(this.meterIndex, indexVisibility);
            TextViewBindings.bindIndexVisibility(this.meterIndexValue, indexVisibility);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // Example: setMeterIndex("0042") sets 0x8; 0x8 & 0x1008 is non-zero, so only this text
            // is rewritten.
            TextViewBindingAdapter.setText(this.meterIndexValue, meterIndexText);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.picMeter.setVisibility(photoToDisplayPicMeterAndroidVisibilityVisiblePicMeterAndroidVisibilityGone);
            // bindPhoto runs even when the photo is null, right after picMeter is set to GONE, so
            // in that case the adapter receives null.
            ImageViewBindings.bindPhoto(this.picMeter, photoToDisplay);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
