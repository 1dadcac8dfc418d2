/*
 * View binding for activity_network_list_twopane: a LinearLayout root with two FrameLayout
 * children, a route detail container and a route list container. inflate creates the tree,
 * optionally attaches it, then calls bind. bind looks up both containers by numeric ID and either
 * returns a binding holding all three views or throws.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class ActivityNetworkListTwopaneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout routeDetailContainer;

  @NonNull
  public final FrameLayout routeListContainer;

  public ActivityNetworkListTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout routeDetailContainer, @NonNull FrameLayout routeListContainer) {
    this.rootView = rootView;
    this.routeDetailContainer = routeDetailContainer;
    this.routeListContainer = routeListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkListTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkListTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view yet; adding happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_list_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkListTwopaneBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // The detail container is checked first, so if both containers are absent the error names only
    // the detail container's ID.
    FrameLayout routeDetailContainer = ViewBindings.findChildViewById(rootView, 2131297263);
    if (routeDetailContainer != null) {
      FrameLayout routeListContainer = ViewBindings.findChildViewById(rootView, 2131297265);
      if (routeListContainer != null) {
        return new ActivityNetworkListTwopaneBinding((LinearLayout) rootView, routeDetailContainer,
            routeListContainer);
      }
      else {
        id = 2131297265;
      }
    }
    else {
      id = 2131297263;
    }
    // Every path that reaches here has set id to one of the two looked-up IDs, since success
    // returns earlier; getResourceName turns that ID into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
