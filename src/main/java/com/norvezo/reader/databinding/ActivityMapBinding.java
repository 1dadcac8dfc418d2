/*
 * Holds typed references to the views of a layout built around a MapView under a CoordinatorLayout
 * root, with an app bar, a toolbar, three floating action buttons, an image view, two linear
 * layouts, a RecenterButton and two text views. inflate creates the tree detached, optionally adds
 * it to the parent, and passes the root to bind. bind looks up twelve required children by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a layout
 * that lacks any of them fails at bind time instead of leaving a null field.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvezo.reader.driveby.utils.RecenterButton;

import org.maplibre.android.maps.MapView;

public final class ActivityMapBinding implements ViewBinding {

  /**
   * The root view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView centreLocationSelect;

  @NonNull
  public final FloatingActionButton googleMapFab;

  @NonNull
  public final LinearLayout locateMeterBottomBar;

  @NonNull
  public final LinearLayout locateMeterRecenterAndGoogleMapFab;

  @NonNull
  public final MapView mapViewAct;

  @NonNull
  public final RecenterButton recenterBtn;

  @NonNull
  public final FloatingActionButton saveLocationButton;

  @NonNull
  public final FloatingActionButton selectLocationButton;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDistanceToMeter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given; bind calls this only after every lookup has returned a view.
   */
  public ActivityMapBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView centreLocationSelect, @NonNull FloatingActionButton googleMapFab,
      @NonNull LinearLayout locateMeterBottomBar,
      @NonNull LinearLayout locateMeterRecenterAndGoogleMapFab, @NonNull MapView mapViewAct,
      @NonNull RecenterButton recenterBtn, @NonNull FloatingActionButton saveLocationButton,
      @NonNull FloatingActionButton selectLocationButton, @NonNull TextView textViewComment,
      @NonNull TextView textViewDistanceToMeter, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.appbar = appbar;
    this.centreLocationSelect = centreLocationSelect;
    this.googleMapFab = googleMapFab;
    this.locateMeterBottomBar = locateMeterBottomBar;
    this.locateMeterRecenterAndGoogleMapFab = locateMeterRecenterAndGoogleMapFab;
    this.mapViewAct = mapViewAct;
    this.recenterBtn = recenterBtn;
    this.saveLocationButton = saveLocationButton;
    this.selectLocationButton = selectLocationButton;
    this.textViewComment = textViewComment;
    this.textViewDistanceToMeter = textViewDistanceToMeter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the root is added by hand only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed; lookups
    // stop at the first miss.
    missingId: {
      id = 2131296403;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131296479;
      ImageView centreLocationSelect = ViewBindings.findChildViewById(rootView, id);
      if (centreLocationSelect == null) {
        break missingId;
      }

      id = 2131296692;
      FloatingActionButton googleMapFab = ViewBindings.findChildViewById(rootView, id);
      if (googleMapFab == null) {
        break missingId;
      }

      id = 2131296824;
      LinearLayout locateMeterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (locateMeterBottomBar == null) {
        break missingId;
      }

      id = 2131296827;
      LinearLayout locateMeterRecenterAndGoogleMapFab = ViewBindings.findChildViewById(rootView, id);
      if (locateMeterRecenterAndGoogleMapFab == null) {
        break missingId;
      }

      id = 2131296853;
      // findChildViewById searches the root's descendants, so each of these views may sit at any
      // depth below the root.
      MapView mapViewAct = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAct == null) {
        break missingId;
      }

      // Ids from the generated R class and ids written as numbers are both plain int view ids to
      // findChildViewById.
      id = com.norvezo.reader.R.id.recenterBtn;
      RecenterButton recenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (recenterBtn == null) {
        break missingId;
      }

      id = com.norvezo.reader.R.id.saveLocationButton;
      FloatingActionButton saveLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationButton == null) {
        break missingId;
      }

      id = 2131297305;
      FloatingActionButton selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = 2131297464;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = 2131297465;
      TextView textViewDistanceToMeter = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceToMeter == null) {
        break missingId;
      }

      id = com.norvezo.reader.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityMapBinding((CoordinatorLayout) rootView, appbar, centreLocationSelect,
          googleMapFab, locateMeterBottomBar, locateMeterRecenterAndGoogleMapFab, mapViewAct,
          recenterBtn, saveLocationButton, selectLocationButton, textViewComment,
          textViewDistanceToMeter, toolbar);
    }
    // Reached only through a break; the resource name of the last assigned id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
