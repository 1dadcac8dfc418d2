/*
 * Connects a layout whose root is a RelativeLayout holding an icon ImageView and a supplemental
 * TextView to the data-binding runtime. The layout declares no bindable variables, so the rebind
 * cycle tracks a single dirty bit. The public constructor maps the view tree into a three-slot
 * array and passes the typed children to the superclass. It then marks the binding dirty so the
 * base class schedules a rebind.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class GarsaRelIconValueBindingImpl extends GarsaRelIconValueBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and is not listed here; the icon goes to slot 1 and the supplemental
        // text to slot 2, the indexes the private constructor casts back.
        sViewsWithIds.put(R.id.meter_details_icon, 1);
        sViewsWithIds.put(R.id.meter_details_supplimental, 2);
    }

    public GarsaRelIconValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GarsaRelIconValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so the id and value are ignored and true is returned for every
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the dirty bit, so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
