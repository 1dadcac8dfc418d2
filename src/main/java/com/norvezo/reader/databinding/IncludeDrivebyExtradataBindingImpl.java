/*
 * Keeps four text views in step with a ReadCounts object and the observable fields it exposes.
 * setReadCounts marks the object dirty and requests a rebind. executeBindings then re-reads each
 * observable, registers a listener on it in its own slot, and writes the dependent text. Later
 * changes to an observed field arrive through onFieldChange, which sets only that field's bit, so
 * the next pass refreshes only the views that depend on it. The dirty mask is read and cleared
 * under the instance lock, so a change made during a pass leaves its bit set for the next one.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.driveby.ReadCounts;

public class IncludeDrivebyExtradataBindingImpl extends IncludeDrivebyExtradataBinding {

    /**
     * Maps the ids of views without binding expressions to their slots in the array built by
     * mapBindings. Slots 0 to 4 hold the bound views, whose tags the constructor clears, and slots
     * 5 to 12 hold these.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.legendLabel, 5);
        sViewsWithIds.put(R.id.routeInfoLabel, 6);
        sViewsWithIds.put(R.id.elapsedTimeLabel, 7);
        sViewsWithIds.put(R.id.readsHourLabel, 8);
        sViewsWithIds.put(R.id.progressLabel, 9);
        sViewsWithIds.put(R.id.approxCompletionLabel, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.legendList, 12);
    }
    // Bits 0-4: observable fields of readCounts, bit 5: readCounts, bit 6: full rebind.
    public long mDirtyFlags = -1L;
    public IncludeDrivebyExtradataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one per view field in the base class; the private constructor casts each slot
        // to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private IncludeDrivebyExtradataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 the root legend, 1 elapsedTime, 2 readsHour, 3 progress and 4
        // approxCompletion, then 5 to 12 as listed in sViewsWithIds. Any mismatch would hand a
        // view to the wrong field or fail a cast.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[10],
            (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[7],
            (Guideline) bindings[11], (TextView) bindings[5], (ListView) bindings[12],
            (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[2],
            (TextView) bindings[8], (TextView) bindings[6]);
        // Tags are cleared only on the root and the four views that receive text.
        this.approxCompletion.setTag(null);
        this.driveByIconsLegend.setTag(null);
        this.elapsedTime.setTag(null);
        this.progress.setTag(null);
        this.readsHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is bit 6 alone, which every mask in executeBindings includes, so all four
                // texts are rebound.
                mDirtyFlags = 64L;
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
        // 40 is the id that setReadCounts passes to notifyPropertyChanged; other ids are refused
        // with false.
        if (40 == variableId) {
            setReadCounts((com.norvezo.reader.driveby.ReadCounts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadCounts(@Nullable com.norvezo.reader.driveby.ReadCounts ReadCountsArg) {
        this.mReadCounts = ReadCountsArg;
        synchronized(this) {
            // Bit 5 belongs to every mask, because each observable must be fetched again from the
            // new object.
            mDirtyFlags |= (0x20L);
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object _boundObj, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 approxCompletion, 1 readsHour, 2
        // totalMeters, 3 elapsedTime, 4 readMeters.
        switch (localFieldId) {
            case 0 :
                return onChangeReadCountsApproxCompletion((androidx.databinding.ObservableField<java.lang.String>) _boundObj, fieldId);
            case 1 :
                return onChangeReadCountsReadsHour((androidx.databinding.ObservableField<java.lang.String>) _boundObj, fieldId);
            case 2 :
                return onChangeReadCountsTotalMeters((androidx.databinding.ObservableInt) _boundObj, fieldId);
            case 3 :
                return onChangeReadCountsElapsedTime((androidx.databinding.ObservableField<java.lang.String>) _boundObj, fieldId);
            case 4 :
                return onChangeReadCountsReadMeters((androidx.databinding.ObservableInt) _boundObj, fieldId);
        }
        return false;
    }
    private boolean onChangeReadCountsApproxCompletion(androidx.databinding.ObservableField<java.lang.String> ReadCountsApproxCompletion, int fieldId) {
        // Observable fields report a change of their whole value with the _all id, so only that id
        // sets bit 0; any other id is ignored and returns false.
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsReadsHour(androidx.databinding.ObservableField<java.lang.String> ReadCountsReadsHour, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * totalMeters and readMeters both feed the progress text, so bits 2 and 4 are both in its
     * mask.
     */
    private boolean onChangeReadCountsTotalMeters(androidx.databinding.ObservableInt ReadCountsTotalMeters, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsElapsedTime(androidx.databinding.ObservableField<java.lang.String> ReadCountsElapsedTime, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeReadCountsReadMeters(androidx.databinding.ObservableInt ReadCountsReadMeters, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a change during this pass stay set
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readCountsApproxCompletion = null;
        androidx.databinding.ObservableField<java.lang.String> readCountsReadsHour = null;
        java.lang.String readCountsReadMetersToString = null;
        androidx.databinding.ObservableInt readCountsTotalMeters = null;
        java.lang.String textViewReadMetersToStringTextViewReadPercent = null;
        com.norvezo.reader.driveby.ReadCounts readCounts = mReadCounts;
        androidx.databinding.ObservableField<java.lang.String> readCountsApproxCompletionField = null;
        androidx.databinding.ObservableInt readCountsReadMeters = null;
        androidx.databinding.ObservableField<java.lang.String> readCountsElapsedTime = null;
        java.lang.String readCountsReadsHourText = null;
        java.lang.String readCountsElapsedTimeText = null;

        // 0x7f covers bits 0 to 6, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bits 0, 5 and 6: this text's own field changed, a new readCounts was set, or
            // a full rebind was requested.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (readCounts != null) {
                        // read readCounts.approxCompletion
                        readCountsApproxCompletionField = readCounts.getApproxCompletion();
                    }
                    // Registers slot 0 on the current field, or drops the listener when it is
                    // null. This way a replaced ReadCounts stops reporting changes through its old
                    // field.
                    updateRegistration(0, readCountsApproxCompletionField);


                    if (readCountsApproxCompletionField != null) {
                        // read readCounts.approxCompletion.get()
                        readCountsApproxCompletion = readCountsApproxCompletionField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (readCounts != null) {
                        // read readCounts.readsHour
                        readCountsReadsHour = readCounts.getReadsHour();
                    }
                    updateRegistration(1, readCountsReadsHour);


                    if (readCountsReadsHour != null) {
                        // read readCounts.readsHour.get()
                        readCountsReadsHourText = readCountsReadsHour.get();
                    }
            }
            // 0x74 is bits 2, 4, 5 and 6, because progress depends on both counts.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (readCounts != null) {
                        // read readCounts.totalMeters
                        readCountsTotalMeters = readCounts.getTotalMeters();
                        // read readCounts.readMeters
                        readCountsReadMeters = readCounts.getReadMeters();
                    }
                    updateRegistration(2, readCountsTotalMeters);
                    updateRegistration(4, readCountsReadMeters);

                // A null ReadCounts or a null field counts as 0.
                int totalMeters = (readCountsTotalMeters != null) ? readCountsTotalMeters.get() : 0;
                int readMeters = (readCountsReadMeters != null) ? readCountsReadMeters.get() : 0;

                // read String.valueOf((int) (readCounts.readMeters.get() / readCounts.totalMeters.get() * 100f))
                readCountsReadMetersToString = java.lang.String.valueOf((int) ((float) readMeters / totalMeters * 100.0F));

                    // Float division followed by a truncating cast. For example, readMeters 30 and
                    // totalMeters 120 give 0.25 times 100 = 25.0, shown as 25%, while 1 of 3 gives
                    // 33.33, shown as 33%. With both counts 0 the quotient is NaN, which casts to
                    // 0, so 0% is shown.
                    textViewReadMetersToStringTextViewReadPercent = readCountsReadMetersToString + '%';
            }
            // 0x68 is bits 3, 5 and 6.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (readCounts != null) {
                        // read readCounts.elapsedTime
                        readCountsElapsedTime = readCounts.getElapsedTime();
                    }
                    updateRegistration(3, readCountsElapsedTime);


                    if (readCountsElapsedTime != null) {
                        // read readCounts.elapsedTime.get()
                        readCountsElapsedTimeText = readCountsElapsedTime.get();
                    }
            }
        }
        // Each write uses the same mask as its read block above, so a view is touched only when
        // the value just computed for it may have changed.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.approxCompletion, readCountsApproxCompletion);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedTime, readCountsElapsedTimeText);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            TextViewBindingAdapter.setText(this.progress, textViewReadMetersToStringTextViewReadPercent);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.readsHour, readCountsReadsHourText);
        }
    }
}
