/*
 * Declares the data-binding holder for include_metergroup_preview, which shows one text label for
 * a group of meters. It has one layout variable, a MapViewModel, set through an abstract setter
 * and read back through getMapViewModel. The one reserved observable-field slot lets the concrete
 * subclass watch the model's group-details field and refresh the label when it changes. The
 * inflate and bind overloads resolve through the ViewDataBinding helpers with this layout id and
 * fall back to the default component.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.driveby.MapViewModel;

public abstract class IncludeMetergroupPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView meterInfoLabel;

  /**
   * The last model assigned through setMapViewModel; the next rebind reads it to find the group
   * details.
   */
  @Bindable
  protected MapViewModel mMapViewModel;

  public IncludeMetergroupPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      TextView meterInfoLabel) {
    // 1 observable-field slot is reserved for the group-details field watched by the subclass.
    super(_bindingComponent, _root, 1);
    this.meterInfoLabel = meterInfoLabel;
  }

  /**
   * The shown subclass stores the model, marks bit 0x2 and requests a rebind. A null model clears
   * the label on the next pass.
   */
  public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

  @Nullable
  public MapViewModel getMapViewModel() {
    return mMapViewModel;
  }

  @NonNull
  public static IncludeMetergroupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMetergroupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMetergroupPreviewBinding>inflateInternal(inflater, R.layout.include_metergroup_preview, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMetergroupPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMetergroupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMetergroupPreviewBinding>inflateInternal(inflater, R.layout.include_metergroup_preview, null, false, component);
  }

  public static IncludeMetergroupPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMetergroupPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from include_metergroup_preview.
    return (IncludeMetergroupPreviewBinding)ViewDataBinding.bind(component, view, R.layout.include_metergroup_preview);
  }
}
