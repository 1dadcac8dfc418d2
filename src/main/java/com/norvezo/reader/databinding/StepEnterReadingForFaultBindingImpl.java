/*
 * Shows the error text of a StepEnterReadingForFault on the index wrapper. setStep and the change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits; when any bit is set it re-reads the error field, moves the change listener onto that
 * field, and hands the text and its non-null flag to TextInputLayoutAdapters. Bit 0x1 is the step,
 * 0x2 its error field and 0x4 a full rebind.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterReadingForFault;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.norvezo.common.BR;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public class StepEnterReadingForFaultBindingImpl extends StepEnterReadingForFaultBinding {

    /**
     * Only index is found by id, into slot 2. Slot 0 is the root and slot 1 the tagged wrapper.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index, 2);
    }

    public StepEnterReadingForFaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the slot array, so indexes 0 to 2 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StepEnterReadingForFaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first here, matching the parameter order of the superclass constructor.
        super(root, bindingComponent
            , (LocalizableDecimalInput) bindings[2]
            , (CustomTextInputLayout) bindings[1]
            );
        // Clears the tags that located the wrapper and the root.
        this.indexWrapper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit 0x4, which lies inside the 0x7 mask, so the first
        // pass shows the current text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.step is accepted. A value of another type throws ClassCastException at the cast.
        if (BR.step == variableId) {
            setStep((StepEnterReadingForFault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepEnterReadingForFault Step) {
        // Local id 0 holds the step, so a change the step notifies reaches onChangeStep.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 is the step and 1 its error field. Only
        // BR._all notifications set a bit and return true.
        switch (localFieldId) {
            case 0 :
                return onChangeStep((StepEnterReadingForFault) object, fieldId);
            case 1 :
                return onChangeStepErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(StepEnterReadingForFault Step, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepErrorText(ObservableField<String> StepErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stepIndexErrorGetIsErrorEnabled = false;
        java.lang.String stepIndexErrorGetErrorText = null;
        ObservableField<java.lang.String> stepErrorText = null;
        StepEnterReadingForFault step = mStep;

        // 0x7 covers every bit, so any change re-reads the field. For example, a set() on the
        // error field sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (step != null) {
                    // read step.errorText
                    stepErrorText = step.getErrorText();
                }
                // Moves the listener to the current step's field, or unregisters it when the step
                // or the field is null.
                updateRegistration(1, stepErrorText);


                if (stepErrorText != null) {
                    // read step.errorText.get()
                    stepIndexErrorGetErrorText = stepErrorText.get();
                }


                // read step.errorText.get() != null
                stepIndexErrorGetIsErrorEnabled = stepIndexErrorGetErrorText != null;
        }
        // Uses the same mask as the read, so the text is refreshed in the same passes that read
        // it. The flag is false only for null text; an empty string gives true.
        if ((dirtyFlags & 0x7L) != 0) {

            TextInputLayoutAdapters.setErrorMessage(this.indexWrapper, stepIndexErrorGetErrorText, stepIndexErrorGetIsErrorEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): step.errorText
        flag 2 (0x4L): null
    flag mapping end*/
}
