/*
 * Declares the typed view fields and the wizard variable for the workflow_wizard layout, and
 * leaves setWizard to a subclass. The static inflate and bind methods each end in
 * ViewDataBinding's own inflate or bind call for that layout id and cast the result to this type.
 * The overloads without a component pass null, and the ones that take a component are deprecated.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.workflows.WorkflowWizard;

public abstract class WorkflowWizardBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptCounter;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final TextView progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout wizardContentFrame;

  @NonNull
  public final AppCompatImageView wizardIcon;

  /**
   * Holds the last wizard passed to setWizard. getWizard returns it, so it reads null until a
   * wizard is set.
   */
  public WorkflowWizard mWizard;

  public WorkflowWizardBinding(DataBindingComponent _bindingComponent, View _root,
      TextView attemptCounter, AppCompatImageView btnClose, Button btnNext, Button btnPrevious,
      TextView progressBar, TextView title, FrameLayout wizardContentFrame,
      AppCompatImageView wizardIcon) {
    // Passing 0 as the observed-field count means this binding registers no observed fields, so
    // changes inside the wizard object do not trigger a rebind on their own.
    super(_bindingComponent, _root, 0);
    this.attemptCounter = attemptCounter;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.progressBar = progressBar;
    this.title = title;
    this.wizardContentFrame = wizardContentFrame;
    this.wizardIcon = wizardIcon;
  }

  public abstract void setWizard(@Nullable WorkflowWizard wizard);

  @Nullable
  public WorkflowWizard getWizard() {
    return mWizard;
  }

  @NonNull
  public static WorkflowWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but its value is dropped, so null is what reaches
    // inflateInternal as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WorkflowWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the object ViewDataBinding creates for this layout id is a
    // subclass of this type.
    return (WorkflowWizardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.workflow_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static WorkflowWizardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WorkflowWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkflowWizardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.workflow_wizard, null, false, component);
  }

  public static WorkflowWizardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WorkflowWizardBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkflowWizardBinding) ViewDataBinding.bind(component, view, R.layout.workflow_wizard);
  }
}
