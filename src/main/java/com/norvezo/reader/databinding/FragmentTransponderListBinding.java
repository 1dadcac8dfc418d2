/*
 * Abstract binding for the transponder list layout. It holds the root container, the list, the add
 * button and the view model, and its static inflate and bind methods create the concrete binding
 * through ViewDataBinding for one fixed layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvezo.reader.model.TransponderListViewModel;

public abstract class FragmentTransponderListBinding extends ViewDataBinding {
  /**
   * Stored by the subclass setter; getViewModel returns whatever was last stored, which is null
   * before any set.
   */
  public TransponderListViewModel mViewModel;

  public final ConstraintLayout container;

  public final ListView list;

  public final FloatingActionButton newtransponderbutton;

  public FragmentTransponderListBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, ListView list, FloatingActionButton newtransponderbutton) {
    // The 1 is the number of observed local fields, matching the single slot the view model is
    // registered in.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.list = list;
    this.newtransponderbutton = newtransponderbutton;
  }

  public abstract void setViewModel(TransponderListViewModel viewModel);

  public TransponderListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component delegate with a null component.
   */
  public static FragmentTransponderListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentTransponderListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type, so the layout
    // id must belong to this binding.
    return (FragmentTransponderListBinding) ViewDataBinding.inflateInternal(inflater, 2131492983, root, attachToRoot, component);
  }

  public static FragmentTransponderListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentTransponderListBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentTransponderListBinding) ViewDataBinding.inflateInternal(inflater, 2131492983, null, false, component);
  }

  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTransponderListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTransponderListBinding bind(View view, Object component) {
    return (FragmentTransponderListBinding) ViewDataBinding.bind(component, view, 2131492983);
  }
}
