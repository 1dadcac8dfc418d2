/*
 * Concrete binding for activity_meter_resequence_list with no variables or expressions. The
 * constructor maps views into slots and hands them to the parent's fields, and the rebind cycle
 * only clears a single dirty bit.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;

public class ActivityMeterResequenceListBindingImpl extends ActivityMeterResequenceListBinding {
    /**
     * All bits set means fully dirty until the constructor's invalidateAll narrows the value to
     * 0x1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.drawer_list, 3);
    }

    public ActivityMeterResequenceListBindingImpl(DataBindingComponent bindings, View root) {
        // There are 4 slots: the root plus the three mapped ids.
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIdMap));
    }

    private ActivityMeterResequenceListBindingImpl(DataBindingComponent bindings, View root, Object[] os) {
        // Slot 0 holds the root, which is cast to DrawerLayout, so the layout's root must be a
        // DrawerLayout.
        super(bindings, root, (AppBarLayout) os[1], (DrawerLayout) os[0], (RecyclerView) os[3], (Toolbar) os[2]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }
}
