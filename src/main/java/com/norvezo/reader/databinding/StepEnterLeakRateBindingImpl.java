/*
 * Mirrors the bound step's observable error text onto the leak-rate wrapper's error display.
 * setStep and the two change handlers set bits in mDirtyFlags and lead to a rebind request.
 * executeBindings takes and clears those bits, re-reads step.errorText, re-registers slot 1 on
 * that field and calls TextInputLayoutAdapters.setErrorMessage. The decimal input itself is held
 * but not written by this class.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterLeakRate;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public class StepEnterLeakRateBindingImpl extends StepEnterLeakRateBinding  {

    /**
     * Only the input is mapped, to slot 2. The wrapper in slot 1 and the root in slot 0 are found
     * through their view tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leakRate, 2);
    }

    public StepEnterLeakRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the wrapper, 2 the leak-rate input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StepEnterLeakRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            , (LocalizableDecimalInput) bindings[2]
            , (CustomTextInputLayout) bindings[1]
            );
        // Clears the tag mapBindings used to locate the wrapper, as is also done for the root on
        // the next line.
        this.leakRateWrapper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which with no step calls setErrorMessage(wrapper, null,
        // false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh marker and falls inside the 0x7 mask checked by
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones start value that
            // invalidateAll replaces with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 46 returns false. A non-StepEnterLeakRate passed with id 46 throws
        // ClassCastException.
        boolean variableSet = true;
        // 46 is the id of the step variable
        if (46 == variableId) {
            setStep((StepEnterLeakRate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepEnterLeakRate Step) {
        // Moves the slot-0 observer from the old step to the new one before storing it, so only
        // the current step can mark this binding dirty.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 46, the step, changed, then schedules
        // executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the step and slot 1 its error-text field. A true return makes the base
        // class request a rebind, and ObservableField.set notifies with fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeStep((StepEnterLeakRate) object, fieldId);
            case 1 :
                return onChangeStepErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; a notification for one named property returns false and
     * changes nothing.
     */
    private boolean onChangeStep(StepEnterLeakRate Step, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepErrorText(ObservableField<String> StepErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepEnterLeakRate step = mStep;
        String stepErrorTextGet = null;
        ObservableField<String> stepErrorText = null;
        boolean errorTextNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null step leaves stepErrorText null, which unregisters slot 1 and produces a
                // null message.
                if (step != null) {
                    // read step.errorText
                    stepErrorText = step.getErrorText();
                }
                // Re-points slot 1 at the current step's error field, or drops it when there is
                // none, so set calls on that field mark bit 0x2.
                updateRegistration(1, stepErrorText);


                if (stepErrorText != null) {
                    // read step.errorText.get()
                    stepErrorTextGet = stepErrorText.get();
                }


                // read step.errorText.get() != null
                errorTextNotNull = (stepErrorTextGet) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: errorText set to "Too high" gives setErrorMessage(wrapper, "Too high",
            // true); a cleared field gives (wrapper, null, false).
            TextInputLayoutAdapters.setErrorMessage(this.leakRateWrapper, stepErrorTextGet, errorTextNotNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): step.errorText
        flag 2 (0x4L): null
    flag mapping end*/
}
