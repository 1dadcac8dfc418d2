/*
 * Exposes the lazy-loading map holder of the meter_location_block layout and one IViewCommand
 * variable, with static factories that inflate the layout or attach to an existing view. The
 * concrete subclass applies the command to the holder. This base only keeps the command in
 * mCommandName for getCommandName.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.LazyLoadingLayout;

public abstract class MeterLocationBlockBinding extends ViewDataBinding {
  public final LazyLoadingLayout mapFragmentHolder;

  /**
   * The last command set through setCommandName. getCommandName returns it, and the subclass reads
   * it when it binds.
   */
  public IViewCommand mCommandName;

  public MeterLocationBlockBinding(DataBindingComponent _bindingComponent, View _root,
      LazyLoadingLayout mapFragmentHolder) {
    // A count of 0 observable fields: the command arrives through its setter and is never
    // observed.
    super(_bindingComponent, _root, 0);
    this.mapFragmentHolder = mapFragmentHolder;
  }

  /**
   * The subclass's version stores the value, marks it dirty and requests a rebind, so the holder
   * is updated on the next binding pass.
   */
  public abstract void setCommandName(IViewCommand commandName);

  public IViewCommand getCommandName() {
    return mCommandName;
  }

  public static MeterLocationBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MeterLocationBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the meter_location_block layout id.
    return ViewDataBinding.<MeterLocationBlockBinding>inflateInternal(inflater, R.layout.meter_location_block, root, attachToRoot, component);
  }

  public static MeterLocationBlockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static MeterLocationBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MeterLocationBlockBinding>inflateInternal(inflater, R.layout.meter_location_block, null, false, component);
  }

  /**
   * Wraps a view already inflated from meter_location_block instead of creating one.
   */
  public static MeterLocationBlockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MeterLocationBlockBinding bind(View view, Object component) {
    return (MeterLocationBlockBinding) ViewDataBinding.bind(component, view, R.layout.meter_location_block);
  }
}
