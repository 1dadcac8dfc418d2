/*
 * Wraps the centered_item layout, whose root is itself a TextView, so the binding holds only that
 * one view.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class CenteredItemBinding implements ViewBinding {
  public final TextView rootView;

  public CenteredItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CenteredItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CenteredItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.centered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CenteredItemBinding bind(View rootView) {
    // A null view fails here with the message rootView; a root that is not a TextView fails
    // instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CenteredItemBinding((TextView) rootView);
  }
}
