/*
 * Declares the typed view surface for the runtime options screen: seek bars, spinners, a switch,
 * their title text views, section headers and guidelines, all as final fields. The class is
 * abstract, and instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * R.layout.txt_runtime_options, cast to this type. Each public overload without a component
 * forwards to a deprecated overload that takes one, passing null, so every inflate and bind path
 * ends in those two library calls. The constructor registers no observed fields, so nothing held
 * here triggers a rebind on its own.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvezo.reader.R;

/**
 * A subclass must supply every view reference to the constructor, and the fields are final, so the
 * set of views is fixed once bound; renaming or removing a view id in the layout needs matching
 * changes here and in the subclass constructor.
 */
public abstract class TxtRuntimeOptionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SeekBar autoRecentreMinDurationMillis;

  @NonNull
  public final TextView autoRecentreMinDurationMillisTitle;

  @NonNull
  public final SeekBar autoRecentreMinFinalDisplacementMeters;

  @NonNull
  public final TextView autoRecentreMinFinalDisplacementMetersTitle;

  @NonNull
  public final SeekBar autoRecentreSpeed;

  @NonNull
  public final TextView autoRecentreSpeedTitle;

  @NonNull
  public final SwitchMaterial autoRecentreToggle;

  @NonNull
  public final TextView autoRecentreToggleTitle;

  @NonNull
  public final Spinner backgroundLineColorOptions;

  @NonNull
  public final TextView backgroundLineColourOptionsTitle;

  @NonNull
  public final Spinner backgroundLineOptions;

  @NonNull
  public final TextView backgroundLineOptionsTitle;

  @NonNull
  public final TextView backgroundLineSection;

  @NonNull
  public final SeekBar backgroundOpacity;

  @NonNull
  public final TextView backgroundOpacityTitle;

  @NonNull
  public final Guideline controlsStartLine;

  @NonNull
  public final TextView directionsSection;

  @NonNull
  public final TextView mapCameraSection;

  @NonNull
  public final SeekBar meterIconOpacity;

  @NonNull
  public final TextView meterIconOpacityTitle;

  @NonNull
  public final TextView navSettingsTitle;

  @NonNull
  public final ConstraintLayout navigationRunning;

  @NonNull
  public final TextView offRouteLinearDistanceTitle;

  @NonNull
  public final SeekBar offRouteMatchMaxBearing;

  @NonNull
  public final TextView offRouteMatchMaxBearingTitle;

  @NonNull
  public final SeekBar offRouteNewStepDistance;

  @NonNull
  public final TextView offRouteNewStepDistanceTitle;

  @NonNull
  public final SeekBar offRouteWaitDistance;

  @NonNull
  public final Guideline titleDivider;

  @NonNull
  public final Guideline titleEndLine;

  @NonNull
  public final Spinner trackingLineColorOptions;

  @NonNull
  public final TextView trackingLineColourOptionsTitle;

  @NonNull
  public final TextView trackingLineDisplayTitle;

  @NonNull
  public final SeekBar trackingLineDistance;

  @NonNull
  public final TextView trackingLineDistanceTitle;

  @NonNull
  public final SeekBar trackingLineOpacity;

  @NonNull
  public final TextView trackingLineOpacityTitle;

  @NonNull
  public final Spinner trackingLineOptions;

  @NonNull
  public final TextView trackingLineSection;

  @NonNull
  public final Spinner trackingLineTypeOptions;

  @NonNull
  public final TextView trackingLineTypeTitle;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged;
   * a caller that swaps two views of the same type, such as two SeekBars, still compiles but wires
   * the wrong control to the field.
   */
  public TxtRuntimeOptionsBinding(DataBindingComponent _bindingComponent, View _root,
      SeekBar autoRecentreMinDurationMillis, TextView autoRecentreMinDurationMillisTitle,
      SeekBar autoRecentreMinFinalDisplacementMeters,
      TextView autoRecentreMinFinalDisplacementMetersTitle, SeekBar autoRecentreSpeed,
      TextView autoRecentreSpeedTitle, SwitchMaterial autoRecentreToggle,
      TextView autoRecentreToggleTitle, Spinner backgroundLineColorOptions,
      TextView backgroundLineColourOptionsTitle, Spinner backgroundLineOptions,
      TextView backgroundLineOptionsTitle, TextView backgroundLineSection,
      SeekBar backgroundOpacity, TextView backgroundOpacityTitle, Guideline controlsStartLine,
      TextView directionsSection, TextView mapCameraSection, SeekBar meterIconOpacity,
      TextView meterIconOpacityTitle, TextView navSettingsTitle, ConstraintLayout navigationRunning,
      TextView offRouteLinearDistanceTitle, SeekBar offRouteMatchMaxBearing,
      TextView offRouteMatchMaxBearingTitle, SeekBar offRouteNewStepDistance,
      TextView offRouteNewStepDistanceTitle, SeekBar offRouteWaitDistance, Guideline titleDivider,
      Guideline titleEndLine, Spinner trackingLineColorOptions,
      TextView trackingLineColourOptionsTitle, TextView trackingLineDisplayTitle,
      SeekBar trackingLineDistance, TextView trackingLineDistanceTitle,
      SeekBar trackingLineOpacity, TextView trackingLineOpacityTitle, Spinner trackingLineOptions,
      TextView trackingLineSection, Spinner trackingLineTypeOptions,
      TextView trackingLineTypeTitle) {
    // The third argument is the count of observable local fields; zero means this binding keeps no
    // slots for observed data.
    super(_bindingComponent, _root, 0);
    this.autoRecentreMinDurationMillis = autoRecentreMinDurationMillis;
    this.autoRecentreMinDurationMillisTitle = autoRecentreMinDurationMillisTitle;
    this.autoRecentreMinFinalDisplacementMeters = autoRecentreMinFinalDisplacementMeters;
    this.autoRecentreMinFinalDisplacementMetersTitle = autoRecentreMinFinalDisplacementMetersTitle;
    this.autoRecentreSpeed = autoRecentreSpeed;
    this.autoRecentreSpeedTitle = autoRecentreSpeedTitle;
    this.autoRecentreToggle = autoRecentreToggle;
    this.autoRecentreToggleTitle = autoRecentreToggleTitle;
    this.backgroundLineColorOptions = backgroundLineColorOptions;
    this.backgroundLineColourOptionsTitle = backgroundLineColourOptionsTitle;
    this.backgroundLineOptions = backgroundLineOptions;
    this.backgroundLineOptionsTitle = backgroundLineOptionsTitle;
    this.backgroundLineSection = backgroundLineSection;
    this.backgroundOpacity = backgroundOpacity;
    this.backgroundOpacityTitle = backgroundOpacityTitle;
    this.controlsStartLine = controlsStartLine;
    this.directionsSection = directionsSection;
    this.mapCameraSection = mapCameraSection;
    this.meterIconOpacity = meterIconOpacity;
    this.meterIconOpacityTitle = meterIconOpacityTitle;
    this.navSettingsTitle = navSettingsTitle;
    this.navigationRunning = navigationRunning;
    this.offRouteLinearDistanceTitle = offRouteLinearDistanceTitle;
    this.offRouteMatchMaxBearing = offRouteMatchMaxBearing;
    this.offRouteMatchMaxBearingTitle = offRouteMatchMaxBearingTitle;
    this.offRouteNewStepDistance = offRouteNewStepDistance;
    this.offRouteNewStepDistanceTitle = offRouteNewStepDistanceTitle;
    this.offRouteWaitDistance = offRouteWaitDistance;
    this.titleDivider = titleDivider;
    this.titleEndLine = titleEndLine;
    this.trackingLineColorOptions = trackingLineColorOptions;
    this.trackingLineColourOptionsTitle = trackingLineColourOptionsTitle;
    this.trackingLineDisplayTitle = trackingLineDisplayTitle;
    this.trackingLineDistance = trackingLineDistance;
    this.trackingLineDistanceTitle = trackingLineDistanceTitle;
    this.trackingLineOpacity = trackingLineOpacity;
    this.trackingLineOpacityTitle = trackingLineOpacityTitle;
    this.trackingLineOptions = trackingLineOptions;
    this.trackingLineSection = trackingLineSection;
    this.trackingLineTypeOptions = trackingLineTypeOptions;
    this.trackingLineTypeTitle = trackingLineTypeTitle;
  }

  /**
   * Here root supplies layout params and, when attachToRoot is true, also receives the inflated
   * tree; the call then goes through the deprecated overload with a null component.
   */
  @NonNull
  public static TxtRuntimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TxtRuntimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.txt_runtime_options and returns the binding the library
    // associates with that layout id; the cast holds only if that binding extends this class.
    return (TxtRuntimeOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.txt_runtime_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the result to a container
   * itself.
   */
  @NonNull
  public static TxtRuntimeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TxtRuntimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument form with a null root and attachToRoot false.
    return (TxtRuntimeOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.txt_runtime_options, null, false, component);
  }

  /**
   * The view is expected to be the root of a txt_runtime_options inflation, because the layout id
   * passed on below selects which binding the library builds.
   */
  public static TxtRuntimeOptionsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TxtRuntimeOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TxtRuntimeOptionsBinding) ViewDataBinding.bind(component, view, R.layout.txt_runtime_options);
  }
}
