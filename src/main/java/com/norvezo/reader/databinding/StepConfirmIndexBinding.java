/*
 * Base binding for the confirm-index layout. It holds the decimal input, its CustomTextInputLayout
 * wrapper and the current step, plus static factories that inflate or bind that layout and cast
 * the result. The public factories discard DataBindingUtil.getDefaultComponent() and pass a null
 * component to the deprecated overloads.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepConfirmIndex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public abstract class StepConfirmIndexBinding extends ViewDataBinding {
    public final LocalizableDecimalInput index;
    public final CustomTextInputLayout indexWrapper;
    public StepConfirmIndex mStep;

    /**
     * Takes root before the component, unlike the base class; the subclass passes its arguments in
     * this order.
     */
    public StepConfirmIndexBinding(View root, DataBindingComponent bindingComponent,
            LocalizableDecimalInput index, CustomTextInputLayout indexWrapper) {
        // Two observable slots: the subclass watches the step in slot 0 and the step's error-text
        // field in slot 1.
        super(bindingComponent, root, 2);
        this.index = index;
        this.indexWrapper = indexWrapper;
    }

    /**
     * The subclass stores the step, watches it and requests a rebind.
     */
    public abstract void setStep(StepConfirmIndex step);

    public StepConfirmIndex getStep() {
        return mStep;
    }

    public static StepConfirmIndexBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepConfirmIndexBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static StepConfirmIndexBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Every factory uses this layout id; the cast holds only because that layout is generated
        // as this type.
        return (StepConfirmIndexBinding)ViewDataBinding.inflateInternal(inflater, 2131493125, root, attachToRoot, component);
    }

    @Deprecated
    public static StepConfirmIndexBinding inflate(LayoutInflater inflater,
            Object component) {
        return (StepConfirmIndexBinding)ViewDataBinding.inflateInternal(inflater, 2131493125, null, false, component);
    }

    public static StepConfirmIndexBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static StepConfirmIndexBinding bind(View view, Object component) {
        // Binds to an already inflated view from the same layout rather than inflating a new one.
        return (StepConfirmIndexBinding)ViewDataBinding.bind(component, view, 2131493125);
    }
}
