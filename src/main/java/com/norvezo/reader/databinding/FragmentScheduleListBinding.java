/*
 * Wraps the fragment_schedule_list layout: a LinearLayout with a route list, select-all and
 * select-none labels, a download button, and a smart reload section made of a switch, a title, a
 * body and a view named smartReloadBr. inflate builds the tree and passes it to bind. bind
 * resolves the nine children in a fixed order and either builds the binding or throws naming the
 * first one missing. The fields are final and set once, so a binding always refers to the views it
 * was built from.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  public final AnimatedButton downloadRoutes;

  @NonNull
  public final ListView routeList;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectNone;

  @NonNull
  public final TextView smartReloadBody;

  @NonNull
  public final View smartReloadBr;

  @NonNull
  public final ConstraintLayout smartReloadLayout;

  @NonNull
  public final SwitchCompat smartReloadSwitch;

  @NonNull
  public final TextView smartReloadTitle;

  @NonNull
  public final LinearLayout rootView;

  public FragmentScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedButton downloadRoutes, @NonNull ListView routeList,
      @NonNull TextView selectAll, @NonNull TextView selectNone,
      @NonNull TextView smartReloadBody, @NonNull View smartReloadBr,
      @NonNull ConstraintLayout smartReloadLayout, @NonNull SwitchCompat smartReloadSwitch,
      @NonNull TextView smartReloadTitle) {
    this.rootView = rootView;
    this.downloadRoutes = downloadRoutes;
    this.routeList = routeList;
    this.selectAll = selectAll;
    this.selectNone = selectNone;
    this.smartReloadBody = smartReloadBody;
    this.smartReloadBr = smartReloadBr;
    this.smartReloadLayout = smartReloadLayout;
    this.smartReloadSwitch = smartReloadSwitch;
    this.smartReloadTitle = smartReloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and the first null breaks out with id naming that view.
    // Example: if select_all is missing, download_routes and route_list have already been found,
    // id is R.id.select_all, and the remaining lookups never run.
    missingId: {
      id = R.id.download_routes;
      AnimatedButton downloadRoutes = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoutes == null) {
        break missingId;
      }

      id = R.id.route_list;
      ListView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_none;
      TextView selectNone = ViewBindings.findChildViewById(rootView, id);
      if (selectNone == null) {
        break missingId;
      }

      id = R.id.smart_reload_body;
      TextView smartReloadBody = ViewBindings.findChildViewById(rootView, id);
      if (smartReloadBody == null) {
        break missingId;
      }

      id = R.id.smart_reload_br;
      // Looked up as a plain View, so any view type carrying this id is accepted.
      View smartReloadBr = ViewBindings.findChildViewById(rootView, id);
      if (smartReloadBr == null) {
        break missingId;
      }

      id = R.id.smart_reload_layout;
      ConstraintLayout smartReloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartReloadLayout == null) {
        break missingId;
      }

      id = R.id.smart_reload_switch;
      SwitchCompat smartReloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartReloadSwitch == null) {
        break missingId;
      }

      id = R.id.smart_reload_title;
      TextView smartReloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartReloadTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new FragmentScheduleListBinding((LinearLayout) rootView, downloadRoutes, routeList,
          selectAll, selectNone, smartReloadBody, smartReloadBr, smartReloadLayout,
          smartReloadSwitch, smartReloadTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
