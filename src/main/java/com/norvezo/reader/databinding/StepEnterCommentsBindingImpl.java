/*
 * Binds the comments layout to a StepEnterComments but writes nothing to its views:
 * executeBindings only clears the dirty bits. setStep stores the reference without registering it
 * in slot 0, marking a flag or scheduling a pass. The lone change handler sets bit 0x1 for
 * whole-object notifications, and hasPendingBindings reads whatever bits remain.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterComments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public class StepEnterCommentsBindingImpl extends StepEnterCommentsBinding  {

    /**
     * Both child views have ids, so slots 1 and 2 come from this map and only slot 0, the root, is
     * found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentsWrapper, 1);
        sViewsWithIds.put(R.id.tvComments, 2);
    }

    public StepEnterCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the wrapper, 2 the text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StepEnterCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputLayout) bindings[1]
            , (EditText) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh marker. hasPendingBindings reports true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 46 stores the step and returns true, and any other id returns false. A
        // non-StepEnterComments object under id 46 throws ClassCastException.
        boolean variableSet = true;
        // 46 is the id of the step variable
        if (46 == variableId) {
            setStep((StepEnterComments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepEnterComments Step) {
        // Only the field changes, so getStep sees the new value at once while flags and observers
        // stay as they were.
        this.mStep = Step;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStep((StepEnterComments) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (fieldId 0) and returns true; any other field
     * id returns false.
     */
    private boolean onChangeStep(StepEnterComments Step, int fieldId) {
        // field id 0 stands for all properties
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
            // Clears every bit, so hasPendingBindings returns false until invalidateAll or
            // onChangeStep sets one again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
