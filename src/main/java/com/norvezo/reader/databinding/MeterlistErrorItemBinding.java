/*
 * Base type for a data-bound error item: a FrameLayout status panel and an error TextView, held as
 * final fields. Its static inflate and bind methods delegate to the data-binding runtime with the
 * error item layout, which picks the concrete implementation. The overloads without a component
 * pass null, so the default component is used.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class MeterlistErrorItemBinding extends ViewDataBinding {
  public final TextView error;

  public final FrameLayout statusPanel;

  public MeterlistErrorItemBinding(DataBindingComponent bindingComponent, View root,
      TextView error, FrameLayout statusPanel) {
    // The 0 tells the runtime this layout observes no local fields.
    super(bindingComponent, root, 0);
    this.error = error;
    this.statusPanel = statusPanel;
  }

  public static MeterlistErrorItemBinding inflate(LayoutInflater inflater) {
    // The returned component is discarded; the call only precedes the delegation, which passes a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static MeterlistErrorItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach false yields a detached item that the caller must add to a view
    // hierarchy.
    return (MeterlistErrorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meterlist_error_item, null, false, component);
  }

  public static MeterlistErrorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static MeterlistErrorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (MeterlistErrorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meterlist_error_item, parent, attachToParent, component);
  }

  public static MeterlistErrorItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MeterlistErrorItemBinding bind(View view, Object component) {
    // The view must come from the error item layout, since the runtime looks up the binding for
    // that layout id.
    return (MeterlistErrorItemBinding)ViewDataBinding.bind(component, view, R.layout.meterlist_error_item);
  }
}
