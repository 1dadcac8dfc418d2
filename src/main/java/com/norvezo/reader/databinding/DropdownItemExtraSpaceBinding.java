/*
 * Wraps the dropdown_item_extra_space layout, whose root is a single TextView; the binding exposes
 * only that root.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class DropdownItemExtraSpaceBinding implements ViewBinding {
  public final TextView rootView;

  public DropdownItemExtraSpaceBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static DropdownItemExtraSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DropdownItemExtraSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.dropdown_item_extra_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DropdownItemExtraSpaceBinding bind(View rootView) {
    // A null view is rejected with the message rootView. A root that is not a TextView fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DropdownItemExtraSpaceBinding((TextView) rootView);
  }
}
