/*
 * Declares the data-binding entry points for the horizontal_rule layout, which has one Boolean
 * variable and no named child views. The inflate and bind overloads without a component fetch the
 * default component and forward a null component. They end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. setVisibility is abstract so the subclass can mark its
 * binding dirty when the value changes.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class HorizontalRuleBinding extends ViewDataBinding {
  /**
   * Last value passed to setVisibility; it may be null, which the subclass unboxes as false.
   */
  public Boolean mVisibility;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0 because it observes
   * nothing.
   */
  public HorizontalRuleBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisibility(Boolean Visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static HorizontalRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The fetched component is not used; the call below forwards a null component.
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the Object overload, so the root is null and
    // attachToRoot is false.
    return inflate(inflater, null);
  }

  @NonNull
  public static HorizontalRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static HorizontalRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalRuleBinding>inflateInternal(inflater, R.layout.horizontal_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HorizontalRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HorizontalRuleBinding>inflateInternal(inflater, R.layout.horizontal_rule, null, false, component);
  }

  @NonNull
  public static HorizontalRuleBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static HorizontalRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HorizontalRuleBinding)ViewDataBinding.bind(component, view, R.layout.horizontal_rule);
  }
}
