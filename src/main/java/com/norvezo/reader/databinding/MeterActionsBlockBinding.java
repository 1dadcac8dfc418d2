/*
 * Declares the binding for the meter_actions_block layout. It holds the action list view, the
 * schedule-purpose body and icon, and the binding of an included date-time action block as final
 * fields. A MeterActionsViewModel and a boxed visibility flag are kept in public fields with
 * getters. Setters are abstract, and the static methods inflate or bind the layout.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.garsarel.actions.MeterActionsViewModel;

import com.norvezo.reader.R;

public abstract class MeterActionsBlockBinding extends androidx.databinding.ViewDataBinding {
    public final com.norvezo.reader.ui.views.AdapterLinearLayout actions;
    public final android.widget.LinearLayout schedulePurposeBody;
    public final android.widget.ImageView schedulePurposeIcon;
    /**
     * Binding of an included layout; its own views and variables are reached through this field.
     */
    public final com.norvezo.reader.databinding.UpdateDateTimeActionBinding updateDateTimeAction;
    public MeterActionsViewModel mMeterActionsVM;
    /**
     * Boxed, so null is a possible value distinct from false.
     */
    public Boolean mVisibility;

    public MeterActionsBlockBinding(DataBindingComponent _bindingComponent, View _root
        , com.norvezo.reader.ui.views.AdapterLinearLayout actions
        , android.widget.LinearLayout schedulePurposeBody
        , android.widget.ImageView schedulePurposeIcon
        , com.norvezo.reader.databinding.UpdateDateTimeActionBinding updateDateTimeAction
    ) {
        // Passes a local field count of 4 to ViewDataBinding, which sizes the slots used to watch
        // observable values for change callbacks.
        super(_bindingComponent, _root, 4);
        this.actions = actions;
        this.schedulePurposeBody = schedulePurposeBody;
        this.schedulePurposeIcon = schedulePurposeIcon;
        this.updateDateTimeAction = updateDateTimeAction;
    }
    public abstract void setMeterActionsVM(MeterActionsViewModel meterActionsVM);
    public MeterActionsViewModel getMeterActionsVM() {
        return mMeterActionsVM;
    }

    public abstract void setVisibility(Boolean visibility);
    public Boolean getVisibility() {
        return mVisibility;
    }

    public static MeterActionsBlockBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
	@Deprecated
    public static MeterActionsBlockBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<MeterActionsBlockBinding>inflateInternal(inflater, R.layout.meter_actions_block, root, attachToRoot, component);
    }
    public static MeterActionsBlockBinding inflate(android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and a null component.
        return inflate(inflater, null);
    }
	@Deprecated
    public static MeterActionsBlockBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<MeterActionsBlockBinding>inflateInternal(inflater, R.layout.meter_actions_block, null, false, component);
    }
    public static MeterActionsBlockBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an existing meter_actions_block view, passing a null component.
        return bind(view, null);
    }
    @Deprecated
    public static MeterActionsBlockBinding bind(android.view.View view, Object component) {
        // Casts the general binding returned by ViewDataBinding.bind to this class.
        return (MeterActionsBlockBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.meter_actions_block);
    }
}
