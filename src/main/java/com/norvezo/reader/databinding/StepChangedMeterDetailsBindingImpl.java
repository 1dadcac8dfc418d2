/*
 * Maps the changed-meter-details layout onto its binding fields but writes no data to them:
 * executeBindings only resets the dirty flags. Views are found through sViewsWithIds, which
 * assigns slots 1 to 6 by view id, and the constructor then picks views from those slots in its
 * own order for the base class. setStep stores the step, and onFieldChange can raise bit 0, but
 * neither changes any view.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepChangedMeterDetails;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public class StepChangedMeterDetailsBindingImpl extends StepChangedMeterDetailsBinding {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll sets it to
     * 2.
     */
    public long mDirtyFlags = -1L;

    public StepChangedMeterDetailsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, and slots 1 to 6 are filled by id from
        // the table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StepChangedMeterDetailsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot order is not declaration order. For example, index comes from slot 6 and
        // serialWrapper from slot 1, matching the puts in the static block.
        super(bindingComponent, root, (LocalizableDecimalInput)bindings[6], (CustomTextInputLayout)bindings[5],
                (LocalizableDecimalInput)bindings[4], (CustomTextInputLayout)bindings[3],
                (TextInputLayout)bindings[1], (EditText)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // There is no expression to evaluate, so a pass only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit; executeBindings clears it with no other effect.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (46 == variableId) {
            this.setStep((StepChangedMeterDetails)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setStep(StepChangedMeterDetails Step) {
        // Only stores the step. No observer is registered, no flag is raised and no rebind is
        // requested, so getStep sees the value at once but no view changes.
        this.mStep = Step;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            StepChangedMeterDetails step = (StepChangedMeterDetails)object;
            // Raises bit 0 for fieldId 0; the next pass clears it without reading the step.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }

        return false;
    }

    static {
        // Each put maps a view id to its slot; the slots must stay within 1 to 6 to fit the
        // seven-slot array from mapBindings.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297322, 1);
        viewsWithIds.put(2131297530, 2);
        viewsWithIds.put(2131296913, 3);
        viewsWithIds.put(2131296911, 4);
        viewsWithIds.put(2131296756, 5);
        viewsWithIds.put(2131296751, 6);
        sViewsWithIds = viewsWithIds;
    }
}
