package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvezo.common.BR;

/**
 * Binds step's message into textView. Bit 0x1 marks a step change and bit 0x2 a full invalidation;
 * c() rebinds when either is set.
 */
public class StepMessageBindingImpl extends StepMessageBinding {

    /**
     * invalidateAll in the constructor overwrites this with 2, so -1 is only ever seen before that
     * call.
     */
    public long dirtyFlags = -1L;

    public StepMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private StepMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts expect objects[0] to be a ConstraintLayout and objects[1] a TextView; if the
        // layout's views change type, this throws ClassCastException.
        super(bindingComponent, root, (TextView) objects[1]);

        ((ConstraintLayout) objects[0]).setTag(null);

        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows the View to
     * re-execute pending bindings.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier step bits are dropped; 2 alone still
                // passes the 0x3 test in c().
                dirtyFlags = 2;
        }
        requestRebind();
}

    /**
     * Returns {@code true} if any binding is waiting to be executed.
     *
     * @return True if a field may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    /**
     * Sets the bindings variable {@code variableId} to {@code variable}.
     *
     * @param variableId The Binding variable field to be assigned a value.
     * @param variable The value to be assigned to the Binding variable field.
     * @return True if a field with {@code variableId} was found.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException; null passes the cast.
        if (BR.step == variableId) {
            setStep((StepMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the BR._all local field is handled; every other id reports no change.
        switch (localFieldId) {
            case BR._all: {
                return onChangeStep(
                        (StepMessage) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeStep(StepMessage object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStep(StepMessage step) {
        // observe changes of the step as local field 0
        updateRegistration(0, step);
        this.mStep = step;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Read and clear under one lock, so a flag set by another thread lands either in this pass
        // or in the next, and is never lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stepMessage = null;
        // Read once, so the null check and getMessage see the same step even if setStep runs
        // meanwhile.
        StepMessage step = this.mStep;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null step, stepMessage stays null and is still passed to setText.
                if (step != null) {
                    // read step.message
                    stepMessage = step.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, stepMessage);
        }
    }
}
