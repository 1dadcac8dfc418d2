/*
 * Abstract binding for the trouble code categories layout. It exposes the layout's single
 * RecyclerView and static factories that inflate or bind the layout through ViewDataBinding, and
 * it has no variables and observes no fields.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTroublecodeCategoriesBinding extends ViewDataBinding {
  public final RecyclerView list;

  public FragmentTroublecodeCategoriesBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView list) {
    // 0 observed local fields, since nothing in this binding is tied to a variable.
    super(_bindingComponent, _root, 0);
    this.list = list;
  }

  /**
   * The overloads without a component pass null as the component.
   */
  public static FragmentTroublecodeCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentTroublecodeCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout for this fixed id and casts the binding it returns to
    // this type.
    return (FragmentTroublecodeCategoriesBinding) ViewDataBinding.inflateInternal(inflater, 2131492984, root, attachToRoot, component);
  }

  public static FragmentTroublecodeCategoriesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentTroublecodeCategoriesBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentTroublecodeCategoriesBinding) ViewDataBinding.inflateInternal(inflater, 2131492984, null, false, component);
  }

  /**
   * bind attaches to a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentTroublecodeCategoriesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTroublecodeCategoriesBinding bind(View view, Object component) {
    return (FragmentTroublecodeCategoriesBinding) ViewDataBinding.bind(component, view, 2131492984);
  }
}
