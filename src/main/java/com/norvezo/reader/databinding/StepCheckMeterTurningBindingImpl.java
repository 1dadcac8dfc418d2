/*
 * Concrete meter turning step binding, keeping a dirty mask in which onFieldChange sets bit 0 and
 * invalidateAll sets bit 1. executeBindings only clears the mask and writes nothing to views.
 * setStep stores the step without marking anything dirty or requesting a rebind, and setVariable
 * routes variable id 47 to it.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepCheckMeterTurning;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StepCheckMeterTurningBindingImpl extends StepCheckMeterTurningBinding {

  // Pending-binding flags: bit 0 for the step, bit 1 for invalidateAll()
  public long dirtyFlags = -1;

  public StepCheckMeterTurningBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    // mapBindings gathers 1 view, the root ConstraintLayout at index 0, whose tag the private
    // constructor clears before calling setRootTag.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
  }

  private StepCheckMeterTurningBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] objects) {
    super(view, 1, dataBindingComponent);
    ((ConstraintLayout) objects[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int i, Object obj, int i2) {
    if (i != 0) {
      return false;
    }
    StepCheckMeterTurning meterTurningStep = (StepCheckMeterTurning) obj;
    // Only field 0 with property id 0 marks the step dirty. Any other field or property returns
    // false, meaning no rebind is needed.
    if (i2 != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public void setStep(StepCheckMeterTurning meterTurningStep) {
    this.step = meterTurningStep;
  }

  @Override
  public boolean setVariable(int i, Object obj) {
    if (47 != i) {
      return false;
    }
    this.setStep((StepCheckMeterTurning) obj);
    return true;
  }
}
