/*
 * Binds the nine views of a register layout into the fields of RegisterViewBinding and keeps a
 * dirty flag that only tracks whether a rebind is pending, because no variables or observed fields
 * are bound. The public constructor collects the views with mapBindings. The private constructor
 * casts each slot to its field type, clears the tags of slots 0 to 4 and marks the binding dirty.
 * executeBindings later only clears that flag.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RegisterViewBindingImpl extends RegisterViewBinding {

    /**
     * Keys are view IDs and values are slots in the bindings array. The map covers only slots 5 to
     * 8, so mapBindings locates slots 0 to 4 by their tags instead, and the constructor then
     * clears those tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297194, 5);
        sViewsWithIds.put(2131296679, 6);
        sViewsWithIds.put(2131296848, 7);
        sViewsWithIds.put(2131296504, 8);
    }
    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll sets it to
     * exactly 1.
     */
    public long mDirtyFlags = -1L;

    public RegisterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The 9 sets the size of the bindings array. roots must hold at least one view, because
        // roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, null, sViewsWithIds));
    }
    private RegisterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (android.widget.EditText) bindings[8]
            , (com.norvezo.reader.ui.views.CustomTextInputLayout) bindings[4]
            , (com.norvezo.reader.ui.views.multireg.ExtendedRegisterInformation) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norvezo.reader.ui.filter.LocalizableDecimalInput) bindings[7]
            , (com.norvezo.reader.ui.views.CustomTextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.commentInputLayout.setTag(null);
        this.dataInfos.setTag(null);
        this.flowStatus.setTag(null);
        this.indexFeedbackContainer.setTag(null);
        this.manualInputLayout.setTag(null);
        setRootTag(roots);
        // Leaves the binding dirty, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
