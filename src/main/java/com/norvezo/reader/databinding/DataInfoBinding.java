/*
 * Abstract data-binding holder for the data_info layout, exposing a single MaterialTextView and no
 * bindable values. Every inflate and bind overload passes a null component and ends in a
 * ViewDataBinding call keyed on the data_info layout id. That call creates the concrete binding
 * for the layout and returns it as this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.norvezo.reader.R;

public abstract class DataInfoBinding extends ViewDataBinding {
  public final MaterialTextView dataInfoText;

  public DataInfoBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView dataInfoText) {
    // The 0 registers no observable fields, so nothing inside a bound object is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.dataInfoText = dataInfoText;
  }

  public static DataInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the two-argument Object overload, which means no parent, no attachment
    // and a null component.
    return inflate(inflater, null);
  }

  public static DataInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DataInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DataInfoBinding>inflateInternal(inflater, R.layout.data_info, root, attachToRoot, component);
  }

  @Deprecated
  public static DataInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DataInfoBinding>inflateInternal(inflater, R.layout.data_info, null, false, component);
  }

  public static DataInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DataInfoBinding bind(View view, Object component) {
    // The layout id selects the binding class that is built; the result is cast back to this type.
    return (DataInfoBinding) ViewDataBinding.bind(component, view, R.layout.data_info);
  }
}
