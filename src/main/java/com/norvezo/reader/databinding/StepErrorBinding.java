/*
 * Declares the TextView and the bound error string for the step_error layout, plus static inflate
 * and bind entry points. The overloads without a component pass null to the deprecated ones, which
 * hand R.layout.step_error to ViewDataBinding and cast the result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class StepErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * setError sets a dirty bit and schedules a rebind; writing this field directly does neither.
   */
  @Bindable
  public String mError;

  public StepErrorBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textView) {
    // 0 observable slots: the error is a plain String, so nothing is registered for change
    // callbacks.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    return mError;
  }

  @NonNull
  public static StepErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepErrorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static StepErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StepErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StepErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StepErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_error, null, false, component);
  }

  /**
   * Attaches to an existing step_error view instead of inflating one.
   */
  public static StepErrorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepErrorBinding) ViewDataBinding.bind(component, view, R.layout.step_error);
  }
}
