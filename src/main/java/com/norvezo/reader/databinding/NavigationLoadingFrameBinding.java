/*
 * Base type for a data-bound loading frame whose root LinearLayout carries a title TextView. The
 * static inflate and bind overloads resolve to the data-binding runtime with the loading frame
 * layout id. The non-deprecated ones pass a null component after touching the default one.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class NavigationLoadingFrameBinding extends ViewDataBinding {
  public final LinearLayout navigationLoadingFrame;

  public final TextView titleView;

  public NavigationLoadingFrameBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout navigationLoadingFrame, TextView titleView) {
    // The third argument of 0 means no local fields are observed.
    super(bindingComponent, root, 0);
    this.navigationLoadingFrame = navigationLoadingFrame;
    this.titleView = titleView;
  }

  public static NavigationLoadingFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is not used; the overload below receives null as its component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static NavigationLoadingFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the runtime adds the frame to root, and the returned binding still
    // describes the frame itself.
    return (NavigationLoadingFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_loading_frame, root, attachToRoot, component);
  }

  public static NavigationLoadingFrameBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static NavigationLoadingFrameBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attach false give a detached frame.
    return (NavigationLoadingFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_loading_frame, null, false, component);
  }

  public static NavigationLoadingFrameBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static NavigationLoadingFrameBinding bind(View view,
      Object component) {
    // Only a view inflated from the loading frame layout yields this type; any other layout fails
    // the cast.
    return (NavigationLoadingFrameBinding)ViewDataBinding.bind(component, view, R.layout.navigation_loading_frame);
  }
}
