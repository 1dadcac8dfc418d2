/*
 * Declares the typed fields for the yes / no / unable-to-verify meter action layout: a radio group
 * with three radio buttons and an included title-value binding. It also declares two variables,
 * the MeterAction model and whether the group is enabled. Subclasses implement both setters, and
 * the getters return the stored fields. The static inflate and bind overloads lead into
 * ViewDataBinding's inflate or bind for that layout id; the overloads without a component pass
 * null, and the ones that take a component are deprecated.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.meteractions.MeterAction;
import com.norvezo.common.meteractions.YesNoUnableToVerify;
import com.norvezo.reader.R;

public abstract class YesNoUnableToVerifyMeterActionBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroupSchedulePurposeAction;

  @NonNull
  public final RadioButton radioSchedulePurposeNo;

  @NonNull
  public final RadioButton radioSchedulePurposeUnableToVerify;

  @NonNull
  public final RadioButton radioSchedulePurposeYes;

  /**
   * The included title_value_item layout has its own binding, and the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final TitleValueItemBinding schedulePurposeAction;

  /**
   * Both variables stay null until their setters run, so getRadioGroupEnabled may return null
   * rather than false.
   */
  public MeterAction<YesNoUnableToVerify> mMeterActionVM;

  public Boolean mRadioGroupEnabled;

  public YesNoUnableToVerifyMeterActionBinding(DataBindingComponent _bindingComponent, View _root,
      RadioGroup radioGroupSchedulePurposeAction,
      RadioButton radioSchedulePurposeNo, RadioButton radioSchedulePurposeUnableToVerify,
      RadioButton radioSchedulePurposeYes, TitleValueItemBinding schedulePurposeAction) {
    // Two observed-field slots are reserved. The subclass uses slot 0 for the MeterAction and slot
    // 1 for the included binding, as its onFieldChange and flag mapping show.
    super(_bindingComponent, _root, 2);
    this.radioGroupSchedulePurposeAction = radioGroupSchedulePurposeAction;
    this.radioSchedulePurposeNo = radioSchedulePurposeNo;
    this.radioSchedulePurposeUnableToVerify = radioSchedulePurposeUnableToVerify;
    this.radioSchedulePurposeYes = radioSchedulePurposeYes;
    this.schedulePurposeAction = schedulePurposeAction;
  }

  public abstract void setMeterActionVM(@Nullable MeterAction<YesNoUnableToVerify> meterActionVM);

  @Nullable
  public MeterAction<YesNoUnableToVerify> getMeterActionVM() {
    return mMeterActionVM;
  }

  public abstract void setRadioGroupEnabled(@Nullable Boolean radioGroupEnabled);

  @Nullable
  public Boolean getRadioGroupEnabled() {
    return mRadioGroupEnabled;
  }

  @NonNull
  public static YesNoUnableToVerifyMeterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The fetched default component is dropped, and the call below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static YesNoUnableToVerifyMeterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes ViewDataBinding creates an instance of this type for this layout id.
    return (YesNoUnableToVerifyMeterActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yes_no_unable_to_verify_meter_action, root, attachToRoot, component);
  }

  @NonNull
  public static YesNoUnableToVerifyMeterActionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static YesNoUnableToVerifyMeterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (YesNoUnableToVerifyMeterActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yes_no_unable_to_verify_meter_action, null, false, component);
  }

  public static YesNoUnableToVerifyMeterActionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static YesNoUnableToVerifyMeterActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (YesNoUnableToVerifyMeterActionBinding) ViewDataBinding.bind(component, view, R.layout.yes_no_unable_to_verify_meter_action);
  }
}
