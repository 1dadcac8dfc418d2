/*
 * Declares the typed holder for the misconfiguration comments layout. It keeps three text views, a
 * guideline, the comments text field and its wrapper as final fields, with the current step in
 * mStep. Static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.step_enter_comments_when_misconfigured, and setStep is left
 * to the subclass.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterCommentsWhenMisconfigured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public abstract class StepEnterCommentsWhenMisconfiguredBinding extends ViewDataBinding {

  @NonNull
  public final TextView baseWarning;

  @NonNull
  public final TextInputLayout commentsWrapper;

  /**
   * A Guideline draws nothing; it only gives neighbouring views in the constraint layout a line to
   * align to.
   */
  @NonNull
  public final Guideline messageDivider;

  @NonNull
  public final TextView messageOptionalComment;

  @NonNull
  public final TextView messageRequiresFreeComment;

  @NonNull
  public final EditText tvComments;

  /**
   * Step assigned through setStep. It is null until then, and getStep returns it unchanged.
   */
  @Bindable
  public StepEnterCommentsWhenMisconfigured mStep;

  public StepEnterCommentsWhenMisconfiguredBinding(DataBindingComponent _bindingComponent, View _root,
      TextView baseWarning, TextInputLayout commentsWrapper,
      Guideline messageDivider, TextView messageOptionalComment, TextView messageRequiresFreeComment,
      EditText tvComments) {
    // One observed local slot, for the step. The six views are stored in the order this
    // constructor lists them, which is not their slot order in the subclass.
    super(_bindingComponent, _root, 1);
    this.baseWarning = baseWarning;
    this.commentsWrapper = commentsWrapper;
    this.messageDivider = messageDivider;
    this.messageOptionalComment = messageOptionalComment;
    this.messageRequiresFreeComment = messageRequiresFreeComment;
    this.tvComments = tvComments;
  }

  public abstract void setStep(@Nullable StepEnterCommentsWhenMisconfigured step);

  @Nullable
  public StepEnterCommentsWhenMisconfigured getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterCommentsWhenMisconfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload, which attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterCommentsWhenMisconfiguredBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the layout is inflated without a parent or
    // attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StepEnterCommentsWhenMisconfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepEnterCommentsWhenMisconfiguredBinding>inflateInternal(inflater, R.layout.step_enter_comments_when_misconfigured, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepEnterCommentsWhenMisconfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepEnterCommentsWhenMisconfiguredBinding>inflateInternal(inflater, R.layout.step_enter_comments_when_misconfigured, null, false, component);
  }

  public static StepEnterCommentsWhenMisconfiguredBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Meant for a view inflated from R.layout.step_enter_comments_when_misconfigured. The binding
    // returned for it is cast to this type.
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterCommentsWhenMisconfiguredBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StepEnterCommentsWhenMisconfiguredBinding)ViewDataBinding.bind(component, view, R.layout.step_enter_comments_when_misconfigured);
  }
}
