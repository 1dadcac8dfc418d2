/*
 * Base binding for the confirm-serial layout. It holds the serial TextInputLayout, its EditText
 * and the current step, plus static factories that inflate or bind that layout and cast the result
 * to this type. The public factories discard DataBindingUtil.getDefaultComponent() and pass a null
 * component to the deprecated overloads.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepConfirmSerial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class StepConfirmSerialBinding extends ViewDataBinding {
    public final TextInputLayout serialWrapper;
    public final EditText tvConfirmSerial;
    public StepConfirmSerial mStep;

    public StepConfirmSerialBinding(DataBindingComponent bindingComponent, View root,
            TextInputLayout serialWrapper, EditText tvConfirmSerial) {
        // Two observable slots: slot 0 for the step and slot 1 for its error-text field, both used
        // by the subclass.
        super(bindingComponent, root, 2);
        this.serialWrapper = serialWrapper;
        this.tvConfirmSerial = tvConfirmSerial;
    }

    /**
     * The subclass stores the step, watches it and requests a rebind.
     */
    public abstract void setStep(StepConfirmSerial step);

    public StepConfirmSerial getStep() {
        return mStep;
    }

    public static StepConfirmSerialBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepConfirmSerialBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static StepConfirmSerialBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // All four factories share this layout id; the cast depends on the layout being generated
        // as this binding type.
        return (StepConfirmSerialBinding)ViewDataBinding.inflateInternal(inflater, 2131493126, root, attachToRoot, component);
    }

    @Deprecated
    public static StepConfirmSerialBinding inflate(LayoutInflater inflater,
            Object component) {
        return (StepConfirmSerialBinding)ViewDataBinding.inflateInternal(inflater, 2131493126, null, false, component);
    }

    public static StepConfirmSerialBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static StepConfirmSerialBinding bind(View view, Object component) {
        // Works on a view already inflated from the same layout; no new view is created.
        return (StepConfirmSerialBinding)ViewDataBinding.bind(component, view, 2131493126);
    }
}
