/*
 * Declares the typed views of the date-and-time action layout, a command button and four text
 * views, plus the view model they display. Instances come from the library's inflateInternal or
 * bind calls for R.layout.update_date_time_action, reached through overloads that pass a null
 * component. setViewModel is abstract and left to a subclass.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.garsarel.actions.UpdateDateTimeViewModel;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class UpdateDateTimeActionBinding extends ViewDataBinding {

  public final AnimatedButton actionUpdateDateTime;

  public final TextView errorText;

  public final TextView successText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Holds the model given to setViewModel; getViewModel returns it with no check, so it is null
   * until one is set.
   */
  public UpdateDateTimeViewModel mViewModel;

  public UpdateDateTimeActionBinding(DataBindingComponent _bindingComponent, View _root,
      AnimatedButton actionUpdateDateTime, TextView errorText, TextView successText,
      TextView titleText, TextView valueText) {
    // One observable local field is reserved, the slot a subclass can use to watch the view model.
    super(_bindingComponent, _root, 1);
    this.actionUpdateDateTime = actionUpdateDateTime;
    this.errorText = errorText;
    this.successText = successText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(UpdateDateTimeViewModel viewModel);

  public UpdateDateTimeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Here root supplies layout params and, when attachToRoot is true, receives the inflated tree.
   */
  public static UpdateDateTimeActionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static UpdateDateTimeActionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (UpdateDateTimeActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_date_time_action, root, attachToRoot, component);
  }

  public static UpdateDateTimeActionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UpdateDateTimeActionBinding inflate(LayoutInflater inflater, Object component) {
    return (UpdateDateTimeActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_date_time_action, null, false, component);
  }

  public static UpdateDateTimeActionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static UpdateDateTimeActionBinding bind(View view, Object component) {
    return (UpdateDateTimeActionBinding) ViewDataBinding.bind(component, view, R.layout.update_date_time_action);
  }
}
