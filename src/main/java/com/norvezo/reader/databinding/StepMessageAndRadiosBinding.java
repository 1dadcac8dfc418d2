/*
 * Declares the message view, the four radio buttons and the bound StepMessageAndRadios of
 * step_message_and_radios, plus static inflate and bind entry points. The overloads without a
 * component forward null to the deprecated ones, which pass the layout id to ViewDataBinding and
 * cast the result to this type.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepMessageAndRadios;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

/**
 * Binding for step_message_and_radios: a message and four radio buttons whose labels come from a
 * StepMessageAndRadios.
 */
public abstract class StepMessageAndRadiosBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final TextView tvMessage;

  /**
   * The subclass reads this both in executeBindings and at click time. setStep is the way to
   * change it together with a rebind.
   */
  @Bindable
  public StepMessageAndRadios mStep;

  public StepMessageAndRadiosBinding(DataBindingComponent _bindingComponent, View _root,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView tvMessage) {
    // One observable slot, which the subclass uses for the step itself.
    super(_bindingComponent, _root, 1);
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.tvMessage = tvMessage;
  }

  /**
   * The subclass implements this: it re-registers the step, marks it dirty and requests a rebind.
   */
  public abstract void setStep(@Nullable StepMessageAndRadios step);

  @Nullable
  public StepMessageAndRadios getStep() {
    return mStep;
  }

  @NonNull
  public static StepMessageAndRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepMessageAndRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static StepMessageAndRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout's binding class must be this type or a
    // subclass of it.
    return (StepMessageAndRadiosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_message_and_radios, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StepMessageAndRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StepMessageAndRadiosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_message_and_radios, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static StepMessageAndRadiosBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepMessageAndRadiosBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepMessageAndRadiosBinding) ViewDataBinding.bind(component, view, R.layout.step_message_and_radios);
  }
}
