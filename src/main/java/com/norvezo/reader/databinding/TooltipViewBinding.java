/*
 * Binds a tooltip layout made of a FrameLayout root holding a TextView with the platform id
 * android.R.id.text1. bind looks that view up below the root and throws a NullPointerException
 * with the id's resource name if it is absent. The inflate overloads inflate the layout, add it to
 * a parent when asked, and hand it to bind.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TooltipViewBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final TextView text1;

  public TooltipViewBinding(FrameLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  public static TooltipViewBinding bind(View view) {
    // findChildViewById searches only below the root, never the root itself, so the TextView must
    // be a descendant of the FrameLayout.
    TextView textView = (TextView) ViewBindings.findChildViewById(view, android.R.id.text1);
    if (textView == null) {
      String resourceName = view.getResources().getResourceName(android.R.id.text1);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new TooltipViewBinding((FrameLayout) view, textView);
  }

  public static TooltipViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static TooltipViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bool) {
    View view = layoutInflater.inflate(2131493176, viewGroup, false);
    if (bool) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
