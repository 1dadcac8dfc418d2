/*
 * Static entry points for the meter turning step binding. Every bind and inflate overload resolves
 * to ViewDataBinding.bind or inflateInternal with one layout resource, and the overloads without a
 * component argument pass null as the component. setStep is left to the subclass, and getStep
 * reads the public step field it fills.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepCheckMeterTurning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the meter turning step layout to a StepCheckMeterTurning. StepCheckMeterTurningBindingImpl
 * holds the rebinding logic.
 */
public abstract class StepCheckMeterTurningBinding extends ViewDataBinding {

  /**
   * Holds whatever setStep last stored; nothing in this class writes it.
   */
  public StepCheckMeterTurning step;

  public StepCheckMeterTurningBinding(View view, int i, Object obj) {
    // The arguments are reordered for ViewDataBinding: obj is the binding component and i is the
    // number of observable fields the subclass tracks.
    super(obj, view, i);
  }

  @Deprecated
  public static StepCheckMeterTurningBinding bind(View view, Object obj) {
    return (StepCheckMeterTurningBinding) ViewDataBinding.bind(obj, view, 2131493158);
  }

  public static StepCheckMeterTurningBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  @Deprecated
  public static StepCheckMeterTurningBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean z,
      Object obj) {
    return (StepCheckMeterTurningBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493158, viewGroup,
        z, obj);
  }

  public static StepCheckMeterTurningBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  public static StepCheckMeterTurningBinding inflate(LayoutInflater layoutInflater,
      Object obj) {
    return (StepCheckMeterTurningBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493158, null, false, obj);
  }

  public static StepCheckMeterTurningBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public StepCheckMeterTurning getStep() {
    return this.step;
  }

  public abstract void setStep(StepCheckMeterTurning meterTurningStep);
}
