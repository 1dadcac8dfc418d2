/*
 * Declares the data-binding type for the sync screen. It holds typed fields for the app bar,
 * toolbar, scroll view, upload-all button and seven MenuItemBinding entries, plus a SyncViewModel
 * variable whose setter a subclass supplies. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_sync layout. The
 * deprecated overloads that take a component do that work, and the others pass null for the
 * component.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.sync.SyncViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivitySyncBinding extends ViewDataBinding {
  /**
   * getSyncViewModel returns this as is, so it is null until something assigns it.
   */
  public SyncViewModel mSyncViewModel;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a separate binding object rather than a plain view; the item's own views are reached
   * through it.
   */
  @NonNull
  public final MenuItemBinding offlineFiles;

  @NonNull
  public final MenuItemBinding recoverPhotosItem;

  @NonNull
  public final MenuItemBinding reloadRouteItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MenuItemBinding sendLogs;

  @NonNull
  public final MenuItemBinding sendPhotosItem;

  @NonNull
  public final MenuItemBinding sendReadsItem;

  @NonNull
  public final MenuItemBinding switchRouteItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AnimatedButton uploadAll;

  public ActivitySyncBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appbar, MenuItemBinding offlineFiles, MenuItemBinding recoverPhotosItem,
      MenuItemBinding reloadRouteItem, ScrollView scrollView, MenuItemBinding sendLogs,
      MenuItemBinding sendPhotosItem, MenuItemBinding sendReadsItem,
      MenuItemBinding switchRouteItem, Toolbar toolbar, AnimatedButton uploadAll) {
    super(_bindingComponent, _root, 9);
    this.appbar = appbar;
    this.offlineFiles = offlineFiles;
    this.recoverPhotosItem = recoverPhotosItem;
    this.reloadRouteItem = reloadRouteItem;
    this.scrollView = scrollView;
    this.sendLogs = sendLogs;
    this.sendPhotosItem = sendPhotosItem;
    this.sendReadsItem = sendReadsItem;
    this.switchRouteItem = switchRouteItem;
    this.toolbar = toolbar;
    this.uploadAll = uploadAll;
  }

  public abstract void setSyncViewModel(@Nullable SyncViewModel syncViewModel);

  @Nullable
  public SyncViewModel getSyncViewModel() {
    return mSyncViewModel;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the single-argument form, but keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sync and returns its binding typed as ActivitySyncBinding.
    return ViewDataBinding.<ActivitySyncBinding>inflateInternal(inflater, R.layout.activity_sync, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySyncBinding>inflateInternal(inflater, R.layout.activity_sync, null, false, component);
  }

  public static ActivitySyncBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view by delegating with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivitySyncBinding, so the view must come from the activity_sync
    // layout for this cast to hold.
    return (ActivitySyncBinding) ViewDataBinding.bind(component, view, R.layout.activity_sync);
  }
}
