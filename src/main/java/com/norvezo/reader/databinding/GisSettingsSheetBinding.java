/*
 * Declares the data-binding holder for gis_settings_sheet: a FrameLayout sheet container and a
 * ComposeView inside it, where the sheet's content can be set. All inflate and bind overloads
 * resolve through the ViewDataBinding helpers with this layout id, falling back to the default
 * binding component when none is given. The concrete subclass keeps no layout variables, so the
 * holder only offers typed access to the two views.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class GisSettingsSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gisSettingsBottomSheet;

  @NonNull
  public final ComposeView sheetContent;

  public GisSettingsSheetBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout gisSettingsBottomSheet, ComposeView sheetContent) {
    // 0 observable-field slots are reserved, so the binding never registers for change callbacks.
    super(_bindingComponent, _root, 0);
    this.gisSettingsBottomSheet = gisSettingsBottomSheet;
    this.sheetContent = sheetContent;
  }

  @NonNull
  public static GisSettingsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GisSettingsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false the view is returned detached, which is what the
    // two-argument overload below relies on.
    return ViewDataBinding.<GisSettingsSheetBinding>inflateInternal(inflater, R.layout.gis_settings_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static GisSettingsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GisSettingsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GisSettingsSheetBinding>inflateInternal(inflater, R.layout.gis_settings_sheet, null, false, component);
  }

  public static GisSettingsSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GisSettingsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from gis_settings_sheet; any other layout id makes
    // the library return a different binding type.
    return (GisSettingsSheetBinding)ViewDataBinding.bind(component, view, R.layout.gis_settings_sheet);
  }
}
