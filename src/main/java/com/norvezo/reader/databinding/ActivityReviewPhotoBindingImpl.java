/*
 * Connects the review-photo screen's views to the fields of ActivityReviewPhotoBinding. A static
 * table maps view ids to slots. The constructor gathers the views into a 13-slot array and passes
 * each slot, cast to its widget type, to the parent constructor. No variable or observed field
 * changes anything here, so the only binding state is the dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class ActivityReviewPhotoBindingImpl extends ActivityReviewPhotoBinding  {

    // view ids mapped to their index in the bindings array
    public static final android.util.SparseIntArray viewsWithIds
            = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        // From here on the keys are literal integers, not R.id names, and they must equal the ids
        // in the layout for slots 3 to 12 to be filled.
        viewsWithIds.put(2131297278, 3);
        viewsWithIds.put(2131296811, 4);
        viewsWithIds.put(2131296470, 5);
        viewsWithIds.put(2131296473, 6);
        viewsWithIds.put(2131296472, 7);
        viewsWithIds.put(2131296503, 8);
        viewsWithIds.put(2131297098, 9);
        viewsWithIds.put(2131297320, 10);
        viewsWithIds.put(2131296908, 11);
        viewsWithIds.put(2131296523, 12);
    }

    public ActivityReviewPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus the twelve table entries at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }
    private ActivityReviewPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.norvezo.reader.ui.NewPhotoView) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first and then this binding is recorded on the root view.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs at the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 1 is the only flag this class sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There is nothing to copy into views, so executing only resets the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
