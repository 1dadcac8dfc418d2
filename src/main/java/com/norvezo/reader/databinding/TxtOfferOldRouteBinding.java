/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, so the binding holds
 * that root and nothing else. bind rejects a null view with a NullPointerException. inflate
 * creates the layout detached, adds it to viewGroup only when bool is true, then passes the new
 * root to bind.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TxtOfferOldRouteBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public TxtOfferOldRouteBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static TxtOfferOldRouteBinding bind(View view) {
    if (view != null) {
      return new TxtOfferOldRouteBinding((ConstraintLayout) view);
    } else {
      throw new NullPointerException("rootView");
    }
  }

  public static TxtOfferOldRouteBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static TxtOfferOldRouteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bool) {
    View view = layoutInflater.inflate(2131493185, viewGroup, false);
    if (bool) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
