package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepNotifyAdmin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvezo.common.BR;
import com.norvezo.reader.R;

/**
 * step is stored but drives no view here. setStep sets no flag, and c() only clears the flags.
 */
public class StepNotifyAdminBindingImpl extends StepNotifyAdminBinding {

    public long dirtyFlags = -1L;

    /**
     * The value 1 is the same index the constructor reads for textWrapper from objects.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.textWrapper, 1);
    }

    public StepNotifyAdminBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private StepNotifyAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts expect objects[0] to be a ConstraintLayout and objects[1] a TextView;
        // otherwise this throws ClassCastException.
        super(bindingComponent, root, (TextView) objects[1]);

        ((ConstraintLayout) objects[0]).setTag(null);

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
                // After construction dirtyFlags is 2, so hasPendingBindings returns true until c()
                // runs.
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
        // Any other id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException.
        if (BR.step == variableId) {
            setStep((StepNotifyAdmin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case BR._all: {
                return onChangeStep(
                        (StepNotifyAdmin) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeStep(StepNotifyAdmin object, int fieldId) {
        // Only a BR._all change sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStep(StepNotifyAdmin step) {
        // No flag is set and no property change is sent, so no view is updated from step.
        this.step = step;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is all a pass does; afterwards
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }

    }
}
