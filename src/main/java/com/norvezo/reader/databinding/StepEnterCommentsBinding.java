/*
 * Declares the typed holder for the comments layout. It keeps the comments text field and its
 * TextInputLayout wrapper as final fields and the current step in mStep, and the subclass supplies
 * setStep. Its static inflate and bind methods all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.step_enter_comments.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterComments;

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

public abstract class StepEnterCommentsBinding extends ViewDataBinding {

  @NonNull
  public final TextInputLayout commentsWrapper;

  @NonNull
  public final EditText tvComments;

  /**
   * Step assigned through setStep. It is null until then, and getStep returns it unchanged.
   */
  @Bindable
  public StepEnterComments mStep;

  public StepEnterCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputLayout commentsWrapper, EditText tvComments) {
    // This constructor takes the component before the root, unlike the leak-rate and black-roller
    // holders. It uses one observed local slot, kept for the step.
    super(_bindingComponent, _root, 1);
    this.commentsWrapper = commentsWrapper;
    this.tvComments = tvComments;
  }

  public abstract void setStep(@Nullable StepEnterComments step);

  @Nullable
  public StepEnterComments getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload, which attaches the inflated layout to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the layout is inflated without a parent or
    // attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StepEnterCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepEnterCommentsBinding>inflateInternal(inflater, R.layout.step_enter_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepEnterCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepEnterCommentsBinding>inflateInternal(inflater, R.layout.step_enter_comments, null, false, component);
  }

  /**
   * Meant for a view inflated from R.layout.step_enter_comments. The binding returned for it is
   * cast to this type.
   */
  public static StepEnterCommentsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepEnterCommentsBinding)ViewDataBinding.bind(component, view, R.layout.step_enter_comments);
  }
}
