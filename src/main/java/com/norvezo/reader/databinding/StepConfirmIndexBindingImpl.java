/*
 * Shows a StepConfirmIndex's validation error on the index wrapper. It watches two observables:
 * the step in slot 0 and the step's ObservableField<String> error text in slot 1. A change on
 * either raises a dirty bit, and executeBindings re-reads the text and passes it, with a has-error
 * flag, to TextInputLayoutAdapters.setErrorMessage. Each dirty pass re-registers slot 1, so the
 * watch follows whatever error field the current step returns.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepConfirmIndex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public class StepConfirmIndexBindingImpl extends StepConfirmIndexBinding {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: step changed; bit 1: error text changed; bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    public StepConfirmIndexBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Three slots: slot 0 is the root, slot 1 is the wrapper, and slot 2 is the input placed
        // there by the id table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StepConfirmIndexBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Root comes first here because this base constructor takes it before the component.
        super(root, bindingComponent, (LocalizableDecimalInput)bindings[2], (CustomTextInputLayout)bindings[1]);
        this.indexWrapper.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and falls inside mask 7, so the first pass reads and
            // shows the error state.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (46 == variableId) {
            this.setStep((StepConfirmIndex)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setStep(StepConfirmIndex Step) {
        // Moves the slot 0 watch to the new step; the old step's changes stop marking this binding
        // dirty.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ObservableField<?> errorText = (ObservableField<?>)object;
                // Bit 1 means only the error field changed; the step itself is not marked.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            StepConfirmIndex step = (StepConfirmIndex)object;
            // Only fieldId 0 on the step raises bit 0; other ids return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StepConfirmIndex step = this.mStep;
        String finalValidationErrorIndex = null;
        boolean hasError = false;
        // Mask 7 covers all three bits, so a step change, an error change or a full rebind all
        // take the same path. For example, an error-only change gives flags 2, 2 & 7 = 2, and the
        // text is re-read and shown again.
        long errorDirtyFlags = localDirtyFlags & 7L;
        if (errorDirtyFlags != 0L) {
            ObservableField<String> errorText = null;
            if (step != null) {
                errorText = step.getErrorText();
            }

            // Re-registering here moves the watch to the current step's field, or clears it when
            // the step or field is null, so a replaced field object is still observed.
            updateRegistration(1, errorText);
            if (errorText != null) {
                finalValidationErrorIndex = errorText.get();
            }

            // Any non-null text counts as an error; a null step, field or value gives false.
            hasError = finalValidationErrorIndex != null;
        }

        if (errorDirtyFlags != 0L) {
            // Before any step is set, this receives null and false, which is what the first pass
            // sends.
            TextInputLayoutAdapters.setErrorMessage(this.indexWrapper, finalValidationErrorIndex, hasError);
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Only the input is found by id, and it lands in slot 2, the slot the constructor passes
        // as index.
        viewsWithIds.put(2131296751, 2);
        sViewsWithIds = viewsWithIds;
    }
}
