/*
 * Holds the views of the misconfiguration comments layout and a
 * StepEnterCommentsWhenMisconfigured, but writes nothing to those views: executeBindings only
 * clears the dirty bits. setStep stores the reference without registering it, marking a flag or
 * scheduling a pass. The only change handler marks bit 0x1 for whole-object notifications, and
 * hasPendingBindings reports whatever bits remain.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterCommentsWhenMisconfigured;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public class StepEnterCommentsWhenMisconfiguredBindingImpl extends StepEnterCommentsWhenMisconfiguredBinding  {

    /**
     * Each of the six child views gets its own slot, 1 to 6, by id; slot 0 is the root, found by
     * its tag. Because the superclass lists the views in a different order, the casts below read
     * slots 1, 5, 4, 3, 2, 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseWarning, 1);
        sViewsWithIds.put(R.id.messageRequiresFreeComment, 2);
        sViewsWithIds.put(R.id.messageOptionalComment, 3);
        sViewsWithIds.put(R.id.messageDivider, 4);
        sViewsWithIds.put(R.id.commentsWrapper, 5);
        sViewsWithIds.put(R.id.tvComments, 6);
    }

    public StepEnterCommentsWhenMisconfiguredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StepEnterCommentsWhenMisconfiguredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextInputLayout) bindings[5]
            , (Guideline) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (EditText) bindings[6]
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
        // non-StepEnterCommentsWhenMisconfigured object under id 46 throws ClassCastException.
        boolean variableSet = true;
        // 46 is the id of the step variable
        if (46 == variableId) {
            setStep((StepEnterCommentsWhenMisconfigured) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepEnterCommentsWhenMisconfigured Step) {
        // Only the field changes; no flag is set and no pass is scheduled.
        this.mStep = Step;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStep((StepEnterCommentsWhenMisconfigured) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (fieldId 0) and returns true; a specific
     * property id returns false.
     */
    private boolean onChangeStep(StepEnterCommentsWhenMisconfigured Step, int fieldId) {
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
