/*
 * Declares the typed holder for the other-reason layout. It keeps the free-text field and its
 * TextInputLayout wrapper as final fields and the current step in mStep, and the subclass supplies
 * setStep. Its static inflate and bind methods all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.step_enter_other_reason.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterOtherReason;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public abstract class StepEnterOtherReasonBinding extends ViewDataBinding {

  /**
   * The subclass passes this wrapper the step's error text on each binding pass.
   */
  @NonNull
  public final TextInputLayout otherReasonWrapper;

  @NonNull
  public final EditText tvOtherReason;

  /**
   * Current step. getStep returns it unchanged, and it stays null until setStep assigns it.
   */
  @Bindable
  public StepEnterOtherReason mStep;

  public StepEnterOtherReasonBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputLayout otherReasonWrapper, EditText tvOtherReason) {
    // This constructor takes the component before the root. It uses two observed local slots: the
    // step in slot 0 and its error-text field in slot 1.
    super(_bindingComponent, _root, 2);
    this.otherReasonWrapper = otherReasonWrapper;
    this.tvOtherReason = tvOtherReason;
  }

  public abstract void setStep(@Nullable StepEnterOtherReason step);

  @Nullable
  public StepEnterOtherReason getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload, which attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterOtherReasonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the layout is inflated with no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StepEnterOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepEnterOtherReasonBinding>inflateInternal(inflater, R.layout.step_enter_other_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepEnterOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepEnterOtherReasonBinding>inflateInternal(inflater, R.layout.step_enter_other_reason, null, false, component);
  }

  /**
   * Meant for a view inflated from R.layout.step_enter_other_reason. The binding returned for it
   * is cast to this type.
   */
  public static StepEnterOtherReasonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterOtherReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepEnterOtherReasonBinding)ViewDataBinding.bind(component, view, R.layout.step_enter_other_reason);
  }
}
