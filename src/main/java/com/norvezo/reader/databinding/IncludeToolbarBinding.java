/*
 * Declares the data-binding holder for include_toolbar and exposes its Toolbar. There are no
 * layout variables and no observed fields. Every inflate and bind overload passes the
 * include_toolbar layout id to the ViewDataBinding helpers, using the default binding component
 * when none is given.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public IncludeToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      Toolbar toolbar) {
    // 0 observable-field slots are reserved, so the binding watches nothing.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and with attachToRoot true it also receives the
    // inflated toolbar layout.
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from include_toolbar.
    return (IncludeToolbarBinding)ViewDataBinding.bind(component, view, R.layout.include_toolbar);
  }
}
