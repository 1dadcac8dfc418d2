/*
 * Binds the network_list_item layout by looking up its network name and route count text views
 * under a LinearLayout root. bind is the single lookup point for both inflate paths. It throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class NetworkListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView networkName;

  public final TextView routeCount;

  public NetworkListItemBinding(LinearLayout rootView, TextView networkName,
      TextView routeCount) {
    this.rootView = rootView;
    this.networkName = networkName;
    this.routeCount = routeCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworkListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetworkListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation: parent, if given, only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.network_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetworkListItemBinding bind(View rootView) {
    // id holds the last looked-up view, named in the error when it is missing
    int id;
    // The lookups run in order and the first null breaks out of the block. When both views are
    // present, the return exits before the throw is reached.
    missingId: {
      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.route_count;
      TextView routeCount = ViewBindings.findChildViewById(rootView, id);
      if (routeCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new NetworkListItemBinding((LinearLayout) rootView, networkName, routeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
