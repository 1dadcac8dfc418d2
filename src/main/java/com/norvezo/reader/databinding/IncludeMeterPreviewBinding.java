/*
 * Declares the data-binding holder for include_meter_preview, a card showing one meter's account
 * name, address, collection method and distance, plus a label, a photo and a details icon. It
 * carries one layout variable, a MapViewModel. The concrete subclass implements its setter so that
 * assigning a model schedules a rebind, and getMapViewModel returns the last value set. The
 * constructor reserves one observable-field slot, which the subclass uses to watch the model's
 * selected meter.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.driveby.MapViewModel;

public abstract class IncludeMeterPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView collectionmethod;

  @NonNull
  public final ImageView details;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView meterInfoLabel;

  @NonNull
  public final ImageView photo;

  /**
   * Only setMapViewModel in the subclass writes this field, and the next rebind reads it.
   */
  @Bindable
  protected MapViewModel mMapViewModel;

  public IncludeMeterPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      TextView accountName, TextView address, TextView collectionmethod, ImageView details,
      TextView distance, TextView meterInfoLabel, ImageView photo) {
    // 1 is the number of observable fields this binding may register for change callbacks.
    super(_bindingComponent, _root, 1);
    this.accountName = accountName;
    this.address = address;
    this.collectionmethod = collectionmethod;
    this.details = details;
    this.distance = distance;
    this.meterInfoLabel = meterInfoLabel;
    this.photo = photo;
  }

  /**
   * In the shown subclass this stores the model, marks dirty bit 0x2 and requests a rebind. A null
   * model is allowed and leaves all bound texts null on the next pass.
   */
  public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

  @Nullable
  public MapViewModel getMapViewModel() {
    return mMapViewModel;
  }

  @NonNull
  public static IncludeMeterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMeterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMeterPreviewBinding>inflateInternal(inflater, R.layout.include_meter_preview, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMeterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMeterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMeterPreviewBinding>inflateInternal(inflater, R.layout.include_meter_preview, null, false, component);
  }

  public static IncludeMeterPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMeterPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from include_meter_preview.
    return (IncludeMeterPreviewBinding)ViewDataBinding.bind(component, view, R.layout.include_meter_preview);
  }
}
