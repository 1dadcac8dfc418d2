/*
 * Keeps the two error texts of a StepEnterPreciseIndex shown on the index and litre wrappers.
 * setStep and the change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads the observable fields those bits
 * touch and moves the change listeners onto the current fields. It then passes each text, with
 * whether it is non-null, to TextInputLayoutAdapters. Bit 0x1 is the litre text, 0x4 the index
 * error text, 0x2 the step itself and 0x8 a full rebind.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterPreciseIndex;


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

public class StepEnterPreciseIndexBindingImpl extends StepEnterPreciseIndexBinding {

    /**
     * These views have no binding tag and are found by id: index goes to slot 3 and litre to slot
     * 4 of the array that mapBindings fills. Slots 0 to 2 hold the root and the two tagged
     * wrappers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index, 3);
        sViewsWithIds.put(R.id.litre, 4);
    }

    public StepEnterPreciseIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the slot array, so indexes 0 to 4 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StepEnterPreciseIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must agree with sViewsWithIds and with the layout's tagged views, or
        // these casts throw ClassCastException.
        super(bindingComponent, root
            , (LocalizableDecimalInput) bindings[3]
            , (CustomTextInputLayout) bindings[1]
            , (LocalizableDecimalInput) bindings[4]
            , (CustomTextInputLayout) bindings[2]
            );
        // Clears the tags through which mapBindings located the wrappers and the root.
        this.indexWrapper.setTag(null);
        this.litreWrapper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x8. That bit passes every mask in executeBindings (0xf,
        // 0xb, 0xe), so the first pass fills both wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces whatever bits were pending, including the
                // all-ones start value of the field.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one that a later pass would mask out.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.step is accepted; any other id returns false and changes nothing. A value that
        // is not a StepEnterPreciseIndex throws ClassCastException here.
        boolean variableSet = true;
        if (BR.step == variableId) {
            setStep((StepEnterPreciseIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepEnterPreciseIndex Step) {
        // Moves the listener under local id 1 to the new step, so that a change the step notifies
        // reaches onChangeStep.
        updateRegistration(1, Step);
        this.mStep = Step;
        synchronized(this) {
            // 0x2 lies inside both 0xb and 0xe, so a new step refreshes both wrappers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is the litre text field, 1 the step and
        // 2 the index error field. Each handler sets its bit and returns true only for BR._all, so
        // notifications naming a single property are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStepLitreErrorText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStep((StepEnterPreciseIndex) object, fieldId);
            case 2 :
                return onChangeStepErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepLitreErrorText(ObservableField<String> StepLitreErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep(StepEnterPreciseIndex Step, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepErrorText(ObservableField<String> StepErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change flagged while this pass
            // runs sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepLitreErrorTextGet = null;
        java.lang.String stepErrorTextGet = null;
        ObservableField<java.lang.String> stepErrorText = null;
        StepEnterPreciseIndex step = mStep;
        ObservableField<java.lang.String> stepLitreErrorText = null;
        boolean stepLitreErrorTextGetIsErrorEnabled = false;
        boolean stepErrorTextGetIsErrorEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so the litre text is re-read on a full rebind, a new step or a
            // litre text change. For example, a set() on the index error field sets only 0x4, and
            // 0x4 & 0xb is 0, so this block is skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (step != null) {
                        // read step.litreErrorText
                        stepLitreErrorText = step.getLitreErrorText();
                    }
                    // With a null step or field this passes null, which unregisters the listener
                    // from the previous step's field.
                    updateRegistration(0, stepLitreErrorText);


                    if (stepLitreErrorText != null) {
                        // read step.litreErrorText.get()
                        stepLitreErrorTextGet = stepLitreErrorText.get();
                    }


                    // read step.litreErrorText.get() != null
                    stepLitreErrorTextGetIsErrorEnabled = stepLitreErrorTextGet != null;
            }
            // 0xe is 0x8|0x4|0x2 and applies the same rule to the index error field. For example,
            // a set() on the litre field sets 0x1, and 0x1 & 0xe is 0, so the index wrapper keeps
            // its text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (step != null) {
                        // read step.errorText
                        stepErrorText = step.getErrorText();
                    }
                    // Keeps local id 2 on the current step's error field, so its set() calls come
                    // back through onFieldChange case 2.
                    updateRegistration(2, stepErrorText);


                    if (stepErrorText != null) {
                        // read step.errorText.get()
                        stepErrorTextGet = stepErrorText.get();
                    }


                    // read step.errorText.get() != null
                    stepErrorTextGetIsErrorEnabled = stepErrorTextGet != null;
            }
        }
        // The UI calls reuse the masks of the reads, so each wrapper is touched only in passes
        // that read its text. The flag is false only for null text; an empty string gives true.
        if ((dirtyFlags & 0xeL) != 0) {

            TextInputLayoutAdapters.setErrorMessage(this.indexWrapper, stepErrorTextGet, stepErrorTextGetIsErrorEnabled);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextInputLayoutAdapters.setErrorMessage(this.litreWrapper, stepLitreErrorTextGet, stepLitreErrorTextGetIsErrorEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step.litreErrorText
        flag 1 (0x2L): step
        flag 2 (0x4L): step.errorText
        flag 3 (0x8L): null
    flag mapping end*/
}
