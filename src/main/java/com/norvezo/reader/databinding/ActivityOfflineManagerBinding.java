/*
 * Holds typed references to the views of the offline manager layout and the OfflineMapsViewModel
 * bound to it, and offers static factories that inflate or bind that layout by handing
 * R.layout.activity_offline_manager to ViewDataBinding. ActivityOfflineManagerBindingImpl fills
 * the final view fields through this constructor and implements the view model setter. A caller
 * inflates or binds first, then sets the view model so it can reach the views.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.offlinemode.OfflineMapsViewModel;

import org.maplibre.android.maps.MapView;

public abstract class ActivityOfflineManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatButton listButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setOfflineMapViewModel. It is null until a caller sets one, and
   * the subclass reads it when bindings run.
   */
  public OfflineMapsViewModel mOfflineMapViewModel;

  public ActivityOfflineManagerBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appbar, LinearLayout bottomNavigation, ComposeView composeView,
      AppCompatButton downloadButton, AppCompatButton listButton, MapView mapView,
      RelativeLayout root, Toolbar toolbar) {
    // The third argument is the number of observable slots the base class tracks. The subclass
    // registers the view model in slot 0, which is its one slot.
    super(_bindingComponent, _root, 1);
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.composeView = composeView;
    this.downloadButton = downloadButton;
    this.listButton = listButton;
    this.mapView = mapView;
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, moves change observation to it, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setOfflineMapViewModel(@Nullable OfflineMapsViewModel offlineMapViewModel);

  @Nullable
  public OfflineMapsViewModel getOfflineMapViewModel() {
    return mOfflineMapViewModel;
  }

  /**
   * Delegates to the four-argument overload with a null component, keeping the caller's parent and
   * attachToRoot choice.
   */
  @NonNull
  public static ActivityOfflineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its id and lets ViewDataBinding build the binding, passing the
    // component argument on.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_offline_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to any view group.
   */
  @NonNull
  public static ActivityOfflineManagerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_offline_manager, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated activity_offline_manager layout, and delegates
   * with a null component.
   */
  public static ActivityOfflineManagerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOfflineManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflineManagerBinding) ViewDataBinding.bind(component, view, R.layout.activity_offline_manager);
  }
}
