/*
 * Concrete binding for the transponder list layout: it maps the root and three id-tagged views
 * into slots, keeps a bit set of pending changes, and answers the framework's callbacks. A change
 * to observable field 0 sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings only clears
 * the bits, since no expression here writes into a view.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.model.TransponderListViewModel;

public class ActivityTransponderListBindingImpl extends ActivityTransponderListBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
     * why the mapped slots start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.transponder_list, 3);
    }

    public ActivityTransponderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, the root at index 0 and the three mapped views
        // at 1 to 3, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityTransponderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (Toolbar) bindings[2]
            , (FragmentContainerView) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bits and calls requestRebind, so a binding pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits: a pending 0x1 becomes 0x2 rather
                // than 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a field change or from invalidateAll, means
            // executeBindings has not run since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the view model variable id
        if (52 == variableId) {
            // A non-null variable of another type makes this cast throw ClassCastException.
            setViewModel((TransponderListViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransponderListViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field registered, matching the count of 1 passed to the
                // base constructor; any other slot id returns false.
                return onChangeViewModel((TransponderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TransponderListViewModel viewModel, int fieldId) {
        // Only fieldId 0, the framework's id for a whole-object change, sets bit 0x1; any other
        // property id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to zero makes hasPendingBindings report false until the next field change
            // or invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
