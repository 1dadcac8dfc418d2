/*
 * Declares the typed view holder for the leak-rate layout. It keeps the decimal leak-rate input
 * and its wrapper as final fields and the bound step in mStep, and the subclass supplies setStep.
 * Each static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.step_enter_leak_rate.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterLeakRate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;

public abstract class StepEnterLeakRateBinding extends ViewDataBinding {

  @NonNull
  public final LocalizableDecimalInput leakRate;

  /**
   * The subclass passes this wrapper the step's error text on each binding pass.
   */
  @NonNull
  public final CustomTextInputLayout leakRateWrapper;

  /**
   * Current step. getStep returns it unchanged, and it stays null until setStep assigns it.
   */
  @Bindable
  public StepEnterLeakRate mStep;

  public StepEnterLeakRateBinding(View _root, DataBindingComponent _bindingComponent,
      LocalizableDecimalInput leakRate, CustomTextInputLayout leakRateWrapper) {
    // The root comes before the component here and is swapped for super. There are two observed
    // local slots: the step in slot 0 and its error-text field in slot 1.
    super(_bindingComponent, _root, 2);
    this.leakRate = leakRate;
    this.leakRateWrapper = leakRateWrapper;
  }

  public abstract void setStep(@Nullable StepEnterLeakRate step);

  @Nullable
  public StepEnterLeakRate getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterLeakRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload, which attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterLeakRateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StepEnterLeakRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepEnterLeakRateBinding>inflateInternal(inflater, R.layout.step_enter_leak_rate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepEnterLeakRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepEnterLeakRateBinding>inflateInternal(inflater, R.layout.step_enter_leak_rate, null, false, component);
  }

  /**
   * Meant for a view inflated from R.layout.step_enter_leak_rate. The binding returned for it is
   * cast to this type.
   */
  public static StepEnterLeakRateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterLeakRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepEnterLeakRateBinding)ViewDataBinding.bind(component, view, R.layout.step_enter_leak_rate);
  }
}
