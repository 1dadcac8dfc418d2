/*
 * Wraps the dropdown_item layout, whose root is a single TextView exposed both as rootView and as
 * item.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class DropdownItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView item;

  public DropdownItemBinding(TextView rootView, TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static DropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DropdownItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item itself, so no child lookup is done. A root that is not a TextView
    // throws ClassCastException here.
    TextView item = (TextView) rootView;

    // Both arguments are the same object, so changes made through item and through getRoot affect
    // one view.
    return new DropdownItemBinding(item, item);
  }
}
