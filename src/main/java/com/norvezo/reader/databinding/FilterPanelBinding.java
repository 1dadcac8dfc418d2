/*
 * Abstract data binding for the filter_panel layout that exposes eight views: a filter text field,
 * a date field, clear and scan buttons, a serial-only checkbox with its group and title, and a
 * RecyclerView drawer list. A subclass resolves the views and passes them to the constructor,
 * which stores them in final fields. The static inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both keyed
 * by the filter_panel layout ID. Overloads without a component delegate to the deprecated ones
 * with a null component.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.R;

public abstract class FilterPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearFilter;

  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final EditText readbydate;

  @NonNull
  public final ImageButton scan;

  @NonNull
  public final CheckBox serialOnlyCheckbox;

  @NonNull
  public final ConstraintLayout serialOnlyCheckboxGroup;

  @NonNull
  public final TextView serialOnlyTitle;

  /**
   * Views must arrive already resolved, in this parameter order; the 0 passed to super means the
   * binding tracks no observable fields.
   */
  public FilterPanelBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton clearFilter, RecyclerView drawerList, EditText filterText, EditText readbydate,
      ImageButton scan, CheckBox serialOnlyCheckbox, ConstraintLayout serialOnlyCheckboxGroup,
      TextView serialOnlyTitle) {
    super(_bindingComponent, _root, 0);
    this.clearFilter = clearFilter;
    this.drawerList = drawerList;
    this.filterText = filterText;
    this.readbydate = readbydate;
    this.scan = scan;
    this.serialOnlyCheckbox = serialOnlyCheckbox;
    this.serialOnlyCheckboxGroup = serialOnlyCheckboxGroup;
    this.serialOnlyTitle = serialOnlyTitle;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component, inflating into root and
    // attaching when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates filter_panel and returns the binding created for it, which the type
    // argument fixes as FilterPanelBinding.
    return ViewDataBinding.<FilterPanelBinding>inflateInternal(inflater, R.layout.filter_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params and nothing attached.
    return ViewDataBinding.<FilterPanelBinding>inflateInternal(inflater, R.layout.filter_panel, null, false, component);
  }

  public static FilterPanelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FilterPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from filter_panel; ViewDataBinding.bind finds the
    // binding by that layout ID.
    return (FilterPanelBinding)ViewDataBinding.bind(component, view, R.layout.filter_panel);
  }
}
