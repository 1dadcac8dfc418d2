/*
 * Binds the views of a layout whose root is a CoordinatorLayout and that hosts a fragment
 * container. The inflate overloads produce the root view and pass it to bind. bind looks up the
 * app bar, the toolbar and the transponder_detail FragmentContainerView by ID and stores them with
 * the root in an immutable holder. It throws if any of the three is absent.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;

public final class ActivityTransponderDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView transponderDetail;

  public ActivityTransponderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull FragmentContainerView transponderDetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.transponderDetail = transponderDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransponderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransponderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; it is added to parent afterwards only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransponderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, in the order appbar, toolbar,
    // transponder_detail, so breaking out of this block leaves id naming the first view that was
    // not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transponder_detail;
      FragmentContainerView transponderDetail = ViewBindings.findChildViewById(rootView, id);
      if (transponderDetail == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a CoordinatorLayout; any other
      // type throws ClassCastException here.
      return new ActivityTransponderDetailBinding((CoordinatorLayout) rootView, appbar, toolbar,
          transponderDetail);
    }
    // getResourceName turns the missing ID into its resource name for the message, and the failure
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
