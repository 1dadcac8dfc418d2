/*
 * Binds a layout whose RelativeLayout root holds a SwitchCompat, found by id among the root's
 * children. If the switch is absent, bind throws a NullPointerException naming the id's resource,
 * so a layout without it fails at bind time instead of on first use.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchLayoutBinding implements ViewBinding {

  public final SwitchCompat actionBarSwitch;

  public final RelativeLayout rootView;

  public SwitchLayoutBinding(RelativeLayout rootView, SwitchCompat actionBarSwitch) {
    this.rootView = rootView;
    this.actionBarSwitch = actionBarSwitch;
  }

  public static SwitchLayoutBinding bind(View view) {
    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131296321);
    if (switchCompat == null) {
      String resourceName = view.getResources().getResourceName(2131296321);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new SwitchLayoutBinding((RelativeLayout) view, switchCompat);
  }

  public static SwitchLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static SwitchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bool) {
    // attachToRoot stays false so the returned view is the inflated RelativeLayout that bind
    // casts. The optional attach to viewGroup happens afterwards.
    View view = layoutInflater.inflate(2131493174, viewGroup, false);
    if (bool) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
