/*
 * Wraps the multiselect_item layout, whose root is itself the CheckBox, so rootView and checkItem
 * are the same object.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norvezo.reader.R;

public final class MultiselectItemBinding implements ViewBinding {
  public final CheckBox rootView;

  public final CheckBox checkItem;

  public MultiselectItemBinding(CheckBox rootView, CheckBox checkItem) {
    this.rootView = rootView;
    this.checkItem = checkItem;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static MultiselectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MultiselectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards. parent therefore must be non-null whenever
    // attachToParent is true; when given, it still supplies layout params.
    View root = inflater.inflate(R.layout.multiselect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiselectItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root that is not a CheckBox fails here with a
    // ClassCastException.
    CheckBox checkItem = (CheckBox) rootView;

    return new MultiselectItemBinding((CheckBox) rootView, checkItem);
  }
}
