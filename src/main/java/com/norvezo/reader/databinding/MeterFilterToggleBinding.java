/*
 * Wraps a layout whose only view is a CheckBox. Inflation always goes through bind, which exposes
 * that CheckBox both as the root and as the checkable item.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norvezo.reader.R;

public final class MeterFilterToggleBinding implements ViewBinding {
  public final CheckBox rootView;

  public final CheckBox checkItem;

  public MeterFilterToggleBinding(CheckBox rootView, CheckBox checkItem) {
    this.rootView = rootView;
    this.checkItem = checkItem;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static MeterFilterToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeterFilterToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meter_filter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeterFilterToggleBinding bind(View rootView) {
    // Fails fast with a named exception instead of an anonymous one from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checkbox itself, so checkItem and rootView refer to the same view.
    CheckBox checkItem = (CheckBox) rootView;

    return new MeterFilterToggleBinding((CheckBox) rootView, checkItem);
  }
}
