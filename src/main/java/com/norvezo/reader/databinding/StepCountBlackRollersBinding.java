/*
 * Declares the typed view holder for the black-roller count layout. It keeps the decimal input and
 * its text-input wrapper as final fields, and it holds the bound step in mStep, while the subclass
 * supplies setStep and reacts to changes. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.step_count_black_rollers,
 * so each route yields a binding for that one layout.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepCountBlackRollers;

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

public abstract class StepCountBlackRollersBinding extends ViewDataBinding {

  /**
   * The subclass passes this wrapper the step's error text on each binding pass.
   */
  @NonNull
  public final CustomTextInputLayout blackRollersWrapper;

  @NonNull
  public final LocalizableDecimalInput countBlackRollers;

  /**
   * Current step. getStep returns it unchanged, and it stays null until setStep assigns it.
   */
  @Bindable
  public StepCountBlackRollers mStep;

  public StepCountBlackRollersBinding(View _root, DataBindingComponent _bindingComponent,
      LocalizableDecimalInput countBlackRollers, CustomTextInputLayout blackRollersWrapper) {
    // This constructor takes the root before the component and swaps them for super. The 2 is the
    // number of observed local slots: the step in slot 0 and its error-text field in slot 1.
    super(_bindingComponent, _root, 2);
    this.blackRollersWrapper = blackRollersWrapper;
    this.countBlackRollers = countBlackRollers;
  }

  public abstract void setStep(@Nullable StepCountBlackRollers step);

  @Nullable
  public StepCountBlackRollers getStep() {
    return mStep;
  }

  @NonNull
  public static StepCountBlackRollersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload, which inflates
    // R.layout.step_count_black_rollers under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepCountBlackRollersBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload with a null component, so the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StepCountBlackRollersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepCountBlackRollersBinding>inflateInternal(inflater, R.layout.step_count_black_rollers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepCountBlackRollersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepCountBlackRollersBinding>inflateInternal(inflater, R.layout.step_count_black_rollers, null, false, component);
  }

  /**
   * Meant for a view inflated from R.layout.step_count_black_rollers. The binding returned for it
   * is cast to this type.
   */
  public static StepCountBlackRollersBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepCountBlackRollersBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepCountBlackRollersBinding)ViewDataBinding.bind(component, view, R.layout.step_count_black_rollers);
  }
}
