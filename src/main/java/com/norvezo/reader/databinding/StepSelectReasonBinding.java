/*
 * Base data-binding type for the step_select_reason layout, holding the layout's list view and the
 * bound step. Callers get an instance from the static inflate or bind methods, which all end in
 * ViewDataBinding inflation or binding with this layout id and cast the result to this type.
 * StepSelectReasonBindingImpl supplies setStep.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepSelectReason;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;

public abstract class StepSelectReasonBinding extends ViewDataBinding {

    public final ListView commentList;

    /**
     * Written only by the subclass's setStep, which stores it without a dirty flag or rebind, so
     * commentList is never filled by binding and must be populated elsewhere.
     */
    public StepSelectReason step;

    public StepSelectReasonBinding(DataBindingComponent bindingComponent, View root
        , ListView commentList
    ) {
        // The final argument reserves one observable local field slot in ViewDataBinding for the
        // subclass's change tracking.
        super(bindingComponent, root, 1);
        this.commentList = commentList;
    }

    public abstract void setStep(StepSelectReason step);

    public StepSelectReason getStep() {
        return step;
    }

    public static StepSelectReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the cast assumes the layout's generated binding is this
        // type.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepSelectReasonBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static StepSelectReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (StepSelectReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_select_reason, root, attachToRoot, component);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static StepSelectReasonBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and attachToRoot is false, so the inflated tree is returned
        // unattached for the caller to place.
        return (StepSelectReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_select_reason, null, false, component);
    }

    public static StepSelectReasonBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view tree already inflated from step_select_reason instead of inflating a new
        // one.
        return bind(view, null);
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static StepSelectReasonBinding bind(View view, Object component) {
        return (StepSelectReasonBinding)ViewDataBinding.bind(component, view, R.layout.step_select_reason);
    }
}
