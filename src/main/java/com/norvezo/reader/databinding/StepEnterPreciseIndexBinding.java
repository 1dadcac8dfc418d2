/*
 * Declares the views and the bound step object for the step_enter_precise_index layout, and the
 * static entry points that create or attach a binding for it. The inflate and bind overloads
 * without a component pass a null component to the deprecated overloads. Those hand the layout id
 * to ViewDataBinding and cast the result to this type. The concrete behaviour of setStep lives in
 * the subclass.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepEnterPreciseIndex;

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
 * Holds the views of step_enter_precise_index: two decimal inputs, index and litre, each inside
 * its own CustomTextInputLayout. Also holds the StepEnterPreciseIndex whose error texts those wrappers
 * show.
 */
public abstract class StepEnterPreciseIndexBinding extends ViewDataBinding {
  @NonNull
  public final LocalizableDecimalInput index;

  @NonNull
  public final CustomTextInputLayout indexWrapper;

  @NonNull
  public final LocalizableDecimalInput litre;

  @NonNull
  public final CustomTextInputLayout litreWrapper;

  /**
   * Only the subclass's setStep writes this with a dirty flag and a rebind; assigning the field
   * directly skips both, and getStep just returns it.
   */
  @Bindable
  public StepEnterPreciseIndex mStep;

  public StepEnterPreciseIndexBinding(DataBindingComponent _bindingComponent, View _root,
      LocalizableDecimalInput index, CustomTextInputLayout indexWrapper,
      LocalizableDecimalInput litre, CustomTextInputLayout litreWrapper) {
    // 3 is the number of observable slots. The subclass registers the step and its two error-text
    // fields under local ids 0 to 2.
    super(_bindingComponent, _root, 3);
    this.index = index;
    this.indexWrapper = indexWrapper;
    this.litre = litre;
    this.litreWrapper = litreWrapper;
  }

  /**
   * The subclass implements this: it moves the change listener onto the new step, marks the
   * binding dirty and asks for a rebind.
   */
  public abstract void setStep(@Nullable StepEnterPreciseIndex step);

  @Nullable
  public StepEnterPreciseIndex getStep() {
    return mStep;
  }

  @NonNull
  public static StepEnterPreciseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StepEnterPreciseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static StepEnterPreciseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.step_enter_precise_index, and the cast holds only if that
    // layout's binding class is this type or a subclass of it.
    return (StepEnterPreciseIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_enter_precise_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StepEnterPreciseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StepEnterPreciseIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.step_enter_precise_index, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static StepEnterPreciseIndexBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StepEnterPreciseIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepEnterPreciseIndexBinding) ViewDataBinding.bind(component, view, R.layout.step_enter_precise_index);
  }
}
