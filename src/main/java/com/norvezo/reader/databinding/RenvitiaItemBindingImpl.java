/*
 * Fills one renvitia_item row from a RenviTia. The progress bar gets its read percentage, text
 * views get its ref, its comment and three counts as decimal strings, and readLoading is driven by
 * its beingRead flag. setRenvitia sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings
 * recomputes and reapplies every bound view when either bit is set. Views that have no binding
 * expressions are located through sViewsWithIds and are only stored as fields.
 */
package com.norvezo.reader.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvezo.common.BR;
import com.norvezo.reader.R;

/**
 * Binds one RenviTia to the list item, using one dirty bit for the group and one bit that
 * invalidates every view.
 */
public class RenvitiaItemBindingImpl extends RenvitiaItemBinding {

    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding tag.
     * Slots 0 to 8 come from tags and 9 to 15 from this table, filling the 16 slots passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_feedback, 9);
        sViewsWithIds.put(R.id.meter_loading, 10);
        sViewsWithIds.put(R.id.amr_group_warning, 11);
        sViewsWithIds.put(R.id.amr_group_warning_text, 12);
        sViewsWithIds.put(R.id.group_total_label, 13);
        sViewsWithIds.put(R.id.group_read_label, 14);
        sViewsWithIds.put(R.id.group_unread_label, 15);
    }

    public RenvitiaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Array positions decide which view lands in which field. For example, slot 11, found through
     * amr_group_warning, becomes renviTiaWarning, and slot 2 becomes unread.
     */
    private RenvitiaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the nine tagged views in slots 0 to 8 carry tags to clear; views found by id are
        // left untouched.
        this.renviTiaLayout.setTag(null);
        this.circularProgressBar.setTag(null);
        this.comment.setTag(null);
        this.description.setTag(null);
        this.groupRead.setTag(null);
        this.groupTotal.setTag(null);
        this.groupUnread.setTag(null);
        this.readLoading.setTag(null);
        this.unread.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask used by executeBindings, so this bit alone
                // refreshes every bound view.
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
        // Any other id returns false. A non-RenviTia argument throws ClassCastException at the
        // cast.
        if (BR.renvitia == variableId) {
            setRenvitia((com.norvezo.common.model.RenviTia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRenvitia(com.norvezo.common.model.RenviTia Renvitia) {
        this.mRenvitia = Renvitia;
        synchronized(this) {
            // The field is written before the bit is set, so a pass that sees 0x1 also reads the
            // new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.renvitia);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to turn into a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setRenvitia call during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.common.model.RenviTia renvitia = mRenvitia;
        // These are the values used when renvitia is null: percentage and counts 0, strings null,
        // beingRead false.
        int progressMax = 0;
        int groupTotalValue = 0;
        int groupUnreadValue = 0;
        boolean renvitiaBeingRead = false;
        int groupReadValue = 0;
        java.lang.String renvitiaRef = null;
        java.lang.String renvitiaComment = null;
        java.lang.String groupTotalToStringValue = null;
        java.lang.String groupReadToStringValue = null;
        java.lang.String groupUnreadToStringValue = null;

        // Each getter runs once per pass into a local, and the views are set from those locals in
        // the block below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read renvitia.readPercentage
                progressMax = renvitia != null ? renvitia.getReadPercentage() : 0;
                // read renvitia.ref
                renvitiaRef = renvitia != null ? renvitia.getRef() : null;
                // read renvitia.beingRead
                renvitiaBeingRead = renvitia != null ? renvitia.isBeingRead() : false;
                // read renvitia.readCount
                groupReadValue = renvitia != null ? renvitia.getReadCount() : 0;
                // read renvitia.unreadCount
                groupUnreadValue = renvitia != null ? renvitia.getUnreadCount() : 0;
                // read renvitia.comment
                renvitiaComment = renvitia != null ? renvitia.getComment() : null;
                // read renvitia.meterCount
                groupTotalValue = renvitia != null ? renvitia.getMeterCount() : 0;


            // read String.valueOf(groupReadValue)
            groupReadToStringValue = java.lang.Integer.toString(groupReadValue);
            // read String.valueOf(groupUnreadValue)
            groupUnreadToStringValue = java.lang.Integer.toString(groupUnreadValue);
            // read String.valueOf(groupTotalValue)
            groupTotalToStringValue = java.lang.Integer.toString(groupTotalValue);
        }
        // Counts are converted even when renvitia is null, so the three count views then show "0"
        // while comment and description get null. For example, a readCount of 12 becomes "12" in
        // groupRead.
        if ((dirtyFlags & 0x3L) != 0) {
            this.circularProgressBar.setProgress(progressMax);
            TextViewBindingAdapter.setText(this.comment, renvitiaComment);
            TextViewBindingAdapter.setText(this.description, renvitiaRef);
            TextViewBindingAdapter.setText(this.groupRead, groupReadToStringValue);
            TextViewBindingAdapter.setText(this.groupTotal, groupTotalToStringValue);
            TextViewBindingAdapter.setText(this.groupUnread, groupUnreadToStringValue);
            ViewAdapters.makeViewVisibleOrGone(this.readLoading, renvitiaBeingRead);
            // unread receives the same string as groupUnread, so both views show the unread count.
            TextViewBindingAdapter.setText(this.unread, groupUnreadToStringValue);
        }
    }
    /**
     * Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): renvitia
        flag 1 (0x2L): null
    flag mapping end*/
}
