/*
 * Declares the TextView and the bound StepMessage of step_message, plus static inflate and bind
 * entry points. The entry points forward a null component to the deprecated overloads, which
 * inflate or attach R.layout.step_message through ViewDataBinding and cast the result to this
 * type.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepMessage;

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

/**
 * Binding for step_message: one TextView, plus the StepMessage it shows.
 */
public abstract class StepMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * getStep returns this field as is. Writing the field directly does not go through setStep.
   */
  @Bindable
  public StepMessage mStep;

  public StepMessageBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textView) {
    // Reserves one observable slot in ViewDataBinding, against zero for the string-only
    // StepErrorBinding.
    super(_bindingComponent, _root, 1);
    this.textView = textView;
  }

  /**
   * Abstract here. The concrete class that inflate and bind return provides the implementation.
   */
  public abstract void setStep(@Nullable StepMessage step);

  @Nullable
  public StepMessage getStep() {
    return mStep;
  }

  @NonNull
  public static StepMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static StepMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout's binding class must be this type or a
    // subclass of it.
    return (StepMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StepMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StepMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_message, null, false, component);
  }

  /**
   * Attaches to an existing step_message view instead of inflating one.
   */
  public static StepMessageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepMessageBinding) ViewDataBinding.bind(component, view, R.layout.step_message);
  }
}
