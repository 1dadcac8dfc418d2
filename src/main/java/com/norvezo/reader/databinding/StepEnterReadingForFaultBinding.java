/*
 * Declares the index input, its wrapper and the bound StepEnterReadingForFault for the
 * step_enter_reading_for_fault layout, plus static inflate and bind entry points. The
 * component-less overloads forward a null component to the deprecated ones, which pass the layout
 * id to ViewDataBinding and cast the result. The behaviour of setStep lives in the subclass.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterReadingForFault;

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

/**
 * Holds the single index input of step_enter_reading_for_fault and its wrapper, plus the
 * StepEnterReadingForFault that supplies the error text.
 */
public abstract class StepEnterReadingForFaultBinding extends ViewDataBinding {
  @NonNull
  public final LocalizableDecimalInput index;

  @NonNull
  public final CustomTextInputLayout indexWrapper;

  /**
   * Only the subclass's setStep writes this with a dirty flag and a rebind; a direct write does
   * neither, and getStep returns the field as is.
   */
  @Bindable
  public StepEnterReadingForFault mStep;

  /**
   * This constructor takes the root before the component, unlike the other bindings here, and the
   * subclass passes its arguments in that order.
   */
  public StepEnterReadingForFaultBinding(View _root, DataBindingComponent _bindingComponent,
      LocalizableDecimalInput index,
      CustomTextInputLayout indexWrapper) {
    // 2 observable slots: the step under local id 0 and its error field under local id 1.
    super(_bindingComponent, _root, 2);
    this.index = index;
    this.indexWrapper = indexWrapper;
  }

  /**
   * The subclass implements this: it moves the step's change listener, marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setStep(@Nullable StepEnterReadingForFault step);

  @Nullable
  public StepEnterReadingForFault getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterReadingForFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterReadingForFaultBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static StepEnterReadingForFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout's binding class must be this type or a
    // subclass of it.
    return (StepEnterReadingForFaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_enter_reading_for_fault, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StepEnterReadingForFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StepEnterReadingForFaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_enter_reading_for_fault, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static StepEnterReadingForFaultBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterReadingForFaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StepEnterReadingForFaultBinding) ViewDataBinding.bind(component, view, R.layout.step_enter_reading_for_fault);
  }
}
