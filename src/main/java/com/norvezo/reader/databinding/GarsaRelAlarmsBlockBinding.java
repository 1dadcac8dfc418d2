/*
 * Declares the alarms block binding: two view fields for the alarm list and the reset button, plus
 * the view-model and command variables whose setters the concrete subclass implements. The static
 * inflate and bind methods build or attach a binding for the meter_detail_alarms_block layout.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.screens.garsarel.garsarel.AlarmsViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;
import com.norvezo.reader.ui.views.NonScrollListView;

public abstract class GarsaRelAlarmsBlockBinding extends ViewDataBinding {
    public final NonScrollListView listAlarms;
    public final AnimatedButton resetAlarms;
    public IViewCommand mCommandName;
    public AlarmsViewModel mViewModel;

    public GarsaRelAlarmsBlockBinding(DataBindingComponent bindingComponent, View root
        , NonScrollListView listAlarms
        , AnimatedButton resetAlarms
    ) {
        // 1 is the number of local fields this binding can observe; the subclass uses slot 0 for
        // the view model.
        super(bindingComponent, root, 1);
        this.listAlarms = listAlarms;
        this.resetAlarms = resetAlarms;
    }
    /**
     * Implementations must store the command and schedule a rebind; the getter only returns the
     * stored value.
     */
    public abstract void setCommandName(IViewCommand commandName);
    public IViewCommand getCommandName() {
        return mCommandName;
    }

    public abstract void setViewModel(AlarmsViewModel viewModel);
    public AlarmsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with a null binding component; the returned binding is
     * cast to this type.
     */
    public static GarsaRelAlarmsBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static GarsaRelAlarmsBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates meter_detail_alarms_block, optionally attaching it to root, and
        // returns its binding.
        return (GarsaRelAlarmsBlockBinding) ViewDataBinding.inflateInternal(inflater, com.norvezo.reader.R.layout.meter_detail_alarms_block, root, attachToRoot, bindingComponent);
    }
    public static GarsaRelAlarmsBlockBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static GarsaRelAlarmsBlockBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (GarsaRelAlarmsBlockBinding) ViewDataBinding.inflateInternal(inflater, com.norvezo.reader.R.layout.meter_detail_alarms_block, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from meter_detail_alarms_block instead of inflating a new one;
     * the cast assumes the view came from that layout.
     */
    public static GarsaRelAlarmsBlockBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static GarsaRelAlarmsBlockBinding bind(View view, Object bindingComponent) {
        return (GarsaRelAlarmsBlockBinding) ViewDataBinding.bind(bindingComponent, view, com.norvezo.reader.R.layout.meter_detail_alarms_block);
    }
}
