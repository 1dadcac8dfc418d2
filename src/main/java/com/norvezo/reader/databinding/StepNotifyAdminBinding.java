/*
 * Base data-binding type for the step_notify_admin layout, holding the layout's text view and the
 * bound step. Callers get an instance from the static inflate or bind methods, which all end in
 * ViewDataBinding inflation or binding with this layout id and cast the result to this type.
 * StepNotifyAdminBindingImpl supplies setStep.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepNotifyAdmin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;

public abstract class StepNotifyAdminBinding extends ViewDataBinding {

    public final TextView textWrapper;

    /**
     * Written only by the subclass's setStep, which stores it without marking a dirty flag or
     * requesting a rebind, so no view is updated from it.
     */
    public StepNotifyAdmin step;

    public StepNotifyAdminBinding(DataBindingComponent bindingComponent, View root
        , TextView textWrapper
    ) {
        // The final argument reserves one observable local field slot in ViewDataBinding for the
        // subclass's change tracking.
        super(bindingComponent, root, 1);
        this.textWrapper = textWrapper;
    }

    public abstract void setStep(StepNotifyAdmin step);

    public StepNotifyAdmin getStep() {
        return step;
    }

    public static StepNotifyAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the cast assumes the layout's generated binding is this
        // type.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepNotifyAdminBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static StepNotifyAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (StepNotifyAdminBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_notify_admin, root, attachToRoot, component);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static StepNotifyAdminBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and attachToRoot is false, so the inflated tree is returned
        // unattached for the caller to place.
        return (StepNotifyAdminBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_notify_admin, null, false, component);
    }

    public static StepNotifyAdminBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view tree already inflated from step_notify_admin instead of inflating a new
        // one.
        return bind(view, null);
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static StepNotifyAdminBinding bind(View view, Object component) {
        return (StepNotifyAdminBinding)ViewDataBinding.bind(component, view, R.layout.step_notify_admin);
    }
}
