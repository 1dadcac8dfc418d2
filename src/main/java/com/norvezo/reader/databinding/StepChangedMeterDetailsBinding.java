/*
 * Base binding for the changed-meter-details layout. It holds six views (two decimal inputs with
 * their wrappers, a serial wrapper and a confirm field) and the current step. Static factories
 * inflate or bind that one layout id and cast the result to this type. The public factories
 * discard DataBindingUtil.getDefaultComponent() and pass a null component to the deprecated
 * overloads.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepChangedMeterDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public abstract class StepChangedMeterDetailsBinding extends ViewDataBinding {
    public final LocalizableDecimalInput index;
    public final CustomTextInputLayout indexWrapper;
    public final LocalizableDecimalInput meterSize;
    public final CustomTextInputLayout meterSizeWrapper;
    public final TextInputLayout serialWrapper;
    public final EditText tvConfirmSerial;
    /**
     * Stored by the subclass's setStep and returned by getStep; it is null until then.
     */
    public StepChangedMeterDetails mStep;

    public StepChangedMeterDetailsBinding(DataBindingComponent bindingComponent, View root,
            LocalizableDecimalInput index, CustomTextInputLayout indexWrapper,
            LocalizableDecimalInput meterSize, CustomTextInputLayout meterSizeWrapper,
            TextInputLayout serialWrapper, EditText tvConfirmSerial) {
        // Reserves one observable slot for the subclass.
        super(bindingComponent, root, 1);
        this.index = index;
        this.indexWrapper = indexWrapper;
        this.meterSize = meterSize;
        this.meterSizeWrapper = meterSizeWrapper;
        this.serialWrapper = serialWrapper;
        this.tvConfirmSerial = tvConfirmSerial;
    }

    /**
     * The subclass stores the given step in mStep.
     */
    public abstract void setStep(StepChangedMeterDetails step);

    public StepChangedMeterDetails getStep() {
        return mStep;
    }

    public static StepChangedMeterDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepChangedMeterDetailsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static StepChangedMeterDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The same layout id appears in every factory; the cast relies on that layout being
        // generated as this type.
        return (StepChangedMeterDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131493124, root, attachToRoot, component);
    }

    @Deprecated
    public static StepChangedMeterDetailsBinding inflate(LayoutInflater inflater,
            Object component) {
        return (StepChangedMeterDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131493124, null, false, component);
    }

    /**
     * Binds a view that is already inflated, which must come from the same layout or the cast
     * fails.
     */
    public static StepChangedMeterDetailsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static StepChangedMeterDetailsBinding bind(View view,
            Object component) {
        return (StepChangedMeterDetailsBinding)ViewDataBinding.bind(component, view, 2131493124);
    }
}
