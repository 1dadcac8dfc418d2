/*
 * Drives the drive-by panel's views from a ReadCounts object. A call to setReadCounts, or a change
 * in one of its observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the lock and reads only the
 * ReadCounts values whose bits, or the variable or full-rebind bits, are set. It pushes them into
 * the four included aligned-text bindings and the extra-data binding, then runs those children's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the same
 * five included bindings.
 */
package com.norvezo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.driveby.ReadCounts;
import com.norvezo.reader.driveby.ui.turnbyturn.DriveByPanelSwitcher;
import com.norvezo.reader.ui.views.TBTBottomSheetSummary;

public class FragmentDriveByPanelBindingImpl extends FragmentDriveByPanelBinding {

    /**
     * Eleven slots. Slot 1, the counters-and-legend LinearLayout, holds the extra-data include in
     * slot 7. Slot 2, the read-summary LinearLayout, holds the four aligned_text includes in slots
     * 3 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by include: the panel switcher in slot 8, the progress bar in
     * slot 9 and the bottom sheet summary in slot 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_driveby_extradata"},
            new int[] {7},
            new int[] {2131492991});
        sIncludes.setIncludes(2, 
            new String[] {"aligned_text", "aligned_text", "aligned_text", "aligned_text"},
            new int[] {3, 4, 5, 6},
            new int[] {2131492930,
                2131492930,
                2131492930,
                2131492930});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296600, 8);
        sViewsWithIds.put(2131297170, 9);
        sViewsWithIds.put(2131297437, 10);
    }

    public FragmentDriveByPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDriveByPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 becomes failedText, 4 unreadText, 5
        // readText, 6 alertsText and 7 drivebyExtraData.
        super(bindingComponent, root
            , (AlignedTextBinding) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (DriveByPanelSwitcher) bindings[8]
            , (IncludeDrivebyExtradataBinding) bindings[7]
            , (AlignedTextBinding) bindings[3]
            , (ProgressBar) bindings[9]
            , (AlignedTextBinding) bindings[5]
            , (TBTBottomSheetSummary) bindings[10]
            , (AlignedTextBinding) bindings[4]
            );
        // included bindings get this binding as their container
        if (this.alertsText != null) {
            // Makes this binding the container of the included binding, so the child's rebind
            // requests are routed through this binding.
            setContainedBinding(this.alertsText);
        }
        // These two container layouts are dereferenced without a null check, unlike the includes,
        // so the layout has to contain both.
        this.bottomReadSummary.setTag(null);
        this.driveByBottomCountersAndLegend.setTag(null);
        if (this.drivebyExtraData != null) {
            setContainedBinding(this.drivebyExtraData);
        }
        if (this.failedText != null) {
            setContainedBinding(this.failedText);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        if (this.readText != null) {
            setContainedBinding(this.readText);
        }
        if (this.unreadText != null) {
            setContainedBinding(this.unreadText);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 replaces any pending bits instead of being ORed in. Every mask tested in
            // executeBindings includes 0x800, so every branch runs on the next pass.
            mDirtyFlags = 0x800L;
        }
        // Each included binding keeps its own dirty state, so each must be invalidated separately.
        failedText.invalidateAll();
        unreadText.invalidateAll();
        readText.invalidateAll();
        alertsText.invalidateAll();
        drivebyExtraData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole panel, since
        // executeBindings finishes by running each child.
        if (failedText.hasPendingBindings()) {
            return true;
        }
        if (unreadText.hasPendingBindings()) {
            return true;
        }
        if (readText.hasPendingBindings()) {
            return true;
        }
        if (alertsText.hasPendingBindings()) {
            return true;
        }
        if (drivebyExtraData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 40 is the id that setReadCounts passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (40 == variableId) {
            setReadCounts((ReadCounts) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReadCounts(ReadCounts ReadCounts) {
        this.mReadCounts = ReadCounts;
        synchronized(this) {
            // 0x400 marks the variable itself as changed. Every mask in executeBindings includes
            // it, so a new ReadCounts re-reads every value and re-registers each observable field.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding keeps its own lifecycle owner, so the owner set here is copied to
        // all five.
        super.setLifecycleOwner(lifecycleOwner);
        this.failedText.setLifecycleOwner(lifecycleOwner);
        this.unreadText.setLifecycleOwner(lifecycleOwner);
        this.readText.setLifecycleOwner(lifecycleOwner);
        this.alertsText.setLifecycleOwner(lifecycleOwner);
        this.drivebyExtraData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1 << n; for example, id 3, the size ObservableInt, sets
        // 0x8. Ids 1, 3, 4, 6 and 7 are the ReadCounts fields registered in executeBindings, while
        // 0, 2, 5, 8 and 9 belong to the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertsText((AlignedTextBinding) object, fieldId);
            case 1 :
                return onChangeReadCountsUnread((ObservableField) object, fieldId);
            case 2 :
                return onChangeFailedText((AlignedTextBinding) object, fieldId);
            case 3 :
                return onChangeReadCountsSize((ObservableInt) object, fieldId);
            case 4 :
                return onChangeReadCountsRead((ObservableField) object, fieldId);
            case 5 :
                return onChangeDrivebyExtraData((IncludeDrivebyExtradataBinding) object, fieldId);
            case 6 :
                return onChangeReadCountsFailed((ObservableField) object, fieldId);
            case 7 :
                return onChangeReadCountsAlerts((ObservableField) object, fieldId);
            case 8 :
                return onChangeUnreadText((AlignedTextBinding) object, fieldId);
            case 9 :
                return onChangeReadText((AlignedTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertsText(AlignedTextBinding AlertsText, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, marks the panel dirty; a change
        // to any single property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsUnread(ObservableField ReadCountsUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeFailedText(AlignedTextBinding FailedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsSize(ObservableInt ReadCountsSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsRead(ObservableField ReadCountsRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeDrivebyExtraData(IncludeDrivebyExtradataBinding DrivebyExtraData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsFailed(ObservableField ReadCountsFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsAlerts(ObservableField ReadCountsAlerts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeUnreadText(AlignedTextBinding UnreadText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadText(AlignedTextBinding ReadText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a field change arriving during
            // the bind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, and that is what the views receive when readCounts or
        // one of its fields is null.
        int readCountsSize = 0;
        Drawable readCountsAlertsIcon = null;
        Drawable readCountsFailedIcon = null;
        String readCountsReadLabel = null;
        String readCountsAlertsLabel = null;
        ReadCounts readCounts = mReadCounts;
        String readCountsAlerts = null;
        String readCountsFailed = null;
        String readCountsRead = null;
        Drawable readCountsUnreadIcon = null;
        Drawable readCountsReadIcon = null;
        String readCountsUnread = null;
        String readCountsFailedLabel = null;
        String readCountsUnreadLabel = null;

        // 0xcda is 0x800 | 0x400 | 0x80 | 0x40 | 0x10 | 0x8 | 0x2, the bits that need values read
        // from ReadCounts. The included-binding bits 0x1, 0x4, 0x20, 0x100 and 0x200 fall outside
        // it and skip these reads.
        if ((dirtyFlags & 0xcdaL) != 0) {

            // Icons and labels are not observed, so they are read only when the variable changes
            // or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (readCounts != null) {
                        readCountsAlertsIcon = readCounts.getAlertsIcon();
                        readCountsFailedIcon = readCounts.getFailedIcon();
                        readCountsReadLabel = readCounts.getReadLabel();
                        readCountsAlertsLabel = readCounts.getAlertsLabel();
                        readCountsFailedLabel = readCounts.getFailedLabel();
                        readCountsUnreadLabel = readCounts.getUnreadLabel();
                        readCountsUnreadIcon = readCounts.getUnreadIcon();
                        readCountsReadIcon = readCounts.getReadIcon();
                    }
            }

            // Suppose only the unread field fires, so bit 0x2 is set. Then 0x2 & 0xcda and 0x2 &
            // 0xc02 are nonzero, so unread is re-read and at the end only unreadText.setValue
            // runs. Because 0x2 & 0xc00 is zero, icons and labels stay as they were.
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<String> unread = null;
                    if (readCounts != null) {
                        unread = readCounts.getUnread();
                    }
                    // Moves the listener for slot 1 onto the current unread field, or removes it
                    // when unread is null, so a replaced ReadCounts stops reporting through its
                    // old field.
                    updateRegistration(1, unread);
                    if (unread != null) {
                        readCountsUnread = unread.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableInt size = null;
                    if (readCounts != null) {
                        size = readCounts.getSize();
                    }
                    updateRegistration(3, size);
                    if (size != null) {
                        // Stays 0 when readCounts or its size field is null.
                        readCountsSize = size.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<String> read = null;
                    if (readCounts != null) {
                        read = readCounts.getRead();
                    }
                    updateRegistration(4, read);
                    if (read != null) {
                        readCountsRead = read.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableField<String> failed = null;
                    if (readCounts != null) {
                        failed = readCounts.getFailed();
                    }
                    updateRegistration(6, failed);
                    if (failed != null) {
                        readCountsFailed = failed.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<String> alerts = null;
                    if (readCounts != null) {
                        alerts = readCounts.getAlerts();
                    }
                    updateRegistration(7, alerts);
                    if (alerts != null) {
                        readCountsAlerts = alerts.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.alertsText.setIcon(readCountsAlertsIcon);
            this.alertsText.setLabel(readCountsAlertsLabel);
            // The extra-data include receives the whole ReadCounts object rather than single
            // values.
            this.drivebyExtraData.setReadCounts(readCounts);
            this.failedText.setIcon(readCountsFailedIcon);
            this.failedText.setLabel(readCountsFailedLabel);
            this.readText.setIcon(readCountsReadIcon);
            this.readText.setLabel(readCountsReadLabel);
            this.unreadText.setIcon(readCountsUnreadIcon);
            this.unreadText.setLabel(readCountsUnreadLabel);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The same size goes to all four aligned-text bindings.
            this.alertsText.setSize(readCountsSize);
            this.failedText.setSize(readCountsSize);
            this.readText.setSize(readCountsSize);
            this.unreadText.setSize(readCountsSize);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.alertsText.setValue(readCountsAlerts);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.failedText.setValue(readCountsFailed);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.readText.setValue(readCountsRead);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.unreadText.setValue(readCountsUnread);
        }
        // Runs each included binding's pending bindings after the values above were set on it, so
        // those values are applied in this same pass.
        executeBindingsOn(failedText);
        executeBindingsOn(unreadText);
        executeBindingsOn(readText);
        executeBindingsOn(alertsText);
        executeBindingsOn(drivebyExtraData);
    }
    // dirty flags: 0x1-0x200 follow the observed fields and included bindings,
    // 0x400 the readCounts variable, 0x800 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
