/*
 * Declares the data-binding holder for the meter_detail_icon_value layout and exposes its icon and
 * text views. Each inflate and bind overload passes that layout id to the ViewDataBinding helpers.
 * The overloads without a component use the default binding component. The object returned is the
 * concrete subclass that the data-binding library picks for the layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class GarsaRelIconValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  public GarsaRelIconValueBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView itemIcon, TextView itemText) {
    // 0 is the number of observable fields this binding may register, so no value changes are
    // watched.
    super(_bindingComponent, _root, 0);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @NonNull
  public static GarsaRelIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarsaRelIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and with attachToRoot true
    // the view is also added to it.
    return ViewDataBinding.<GarsaRelIconValueBinding>inflateInternal(inflater, R.layout.meter_detail_icon_value, root, attachToRoot, component);
  }

  @NonNull
  public static GarsaRelIconValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarsaRelIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GarsaRelIconValueBinding>inflateInternal(inflater, R.layout.meter_detail_icon_value, null, false, component);
  }

  public static GarsaRelIconValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarsaRelIconValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from meter_detail_icon_value, because the library
    // resolves the binding class from the layout id passed here.
    return (GarsaRelIconValueBinding)ViewDataBinding.bind(component, view, R.layout.meter_detail_icon_value);
  }
}
