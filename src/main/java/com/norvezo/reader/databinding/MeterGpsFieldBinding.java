/*
 * Holds typed references to the views of the meter_gps_field layout: a title, latitude and
 * longitude inputs with their labels, a map launcher button and a guideline. It also holds an
 * AssetFormData slot that a generated subclass fills through setAssetParameters. The static
 * inflate and bind methods create or attach that layout and cast the result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.reader.R;

public abstract class MeterGpsFieldBinding extends ViewDataBinding {

  public final EditText latitude;

  public final TextView latitudeLabel;

  public final EditText longitude;

  public final TextView longitudeLabel;

  public final ImageButton mapLauncher;

  public final TextView title;

  public final Guideline titleDivider;

  /**
   * Written by the subclass's setAssetParameters and read back through getAssetParameters; it
   * stays null until it is set.
   */
  public AssetFormData mAssetParameters;

  public MeterGpsFieldBinding(DataBindingComponent _bindingComponent, View _root,
      EditText latitude, TextView latitudeLabel, EditText longitude, TextView longitudeLabel,
      ImageButton mapLauncher, TextView title, Guideline titleDivider) {
    // Zero observable slots: this binding registers nothing for change notifications.
    super(_bindingComponent, _root, 0);
    this.latitude = latitude;
    this.latitudeLabel = latitudeLabel;
    this.longitude = longitude;
    this.longitudeLabel = longitudeLabel;
    this.mapLauncher = mapLauncher;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setAssetParameters(AssetFormData assetParameters);

  public AssetFormData getAssetParameters() {
    return mAssetParameters;
  }

  public static MeterGpsFieldBinding inflate(LayoutInflater inflater) {
    // Forwards the default component to the deprecated overload that does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeterGpsFieldBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated without a parent and without attaching, so the caller must place the
    // returned root view.
    return (MeterGpsFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meter_gps_field, null, false, component)
      ;
  }

  public static MeterGpsFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeterGpsFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MeterGpsFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meter_gps_field, root, attachToRoot, component)
      ;
  }

  public static MeterGpsFieldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeterGpsFieldBinding bind(View view, Object component) {
    // The view is expected to be the root of a meter_gps_field layout for the cast to this type to
    // hold.
    return (MeterGpsFieldBinding) ViewDataBinding.bind(component, view, R.layout.meter_gps_field)
      ;
  }
}
