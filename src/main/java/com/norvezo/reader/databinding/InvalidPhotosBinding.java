/*
 * Declares the data-binding entry points for the invalid_photos layout, whose only referenced
 * child is a RecyclerView and which has no variables. The inflate and bind overloads without a
 * component fetch the default component. They then forward a null component to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.R;

public abstract class InvalidPhotosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public InvalidPhotosBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // 0 observable slots, since the layout binds no observable data.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static InvalidPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the Object overload, so the root is null and nothing is
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static InvalidPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The fetched component is discarded; null is what gets forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static InvalidPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvalidPhotosBinding>inflateInternal(inflater, R.layout.invalid_photos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvalidPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvalidPhotosBinding>inflateInternal(inflater, R.layout.invalid_photos, null, false, component);
  }

  @NonNull
  public static InvalidPhotosBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static InvalidPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvalidPhotosBinding)ViewDataBinding.bind(component, view, R.layout.invalid_photos);
  }
}
