/*
 * Declares the abstract binding for a title/value row. It holds the title and value TextViews plus
 * the two String fields the concrete class binds into them. Its static factories inflate or bind
 * the row layout through ViewDataBinding.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarsaRelPhoneItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  /**
   * These are the current strings for the row. The setters are abstract so the concrete binding
   * can flag the change and rebind; assigning these fields directly skips both steps.
   */
  public String title;

  public String value;

  public GarsaRelPhoneItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextView valueText) {
    // Zero local observable fields are tracked, because the row only binds plain Strings and
    // observes nothing.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setValue(String value);

  public String getValue() {
    return value;
  }

  /**
   * These factory overloads forward to the deprecated ones, adding null as the binding component.
   */
  public static GarsaRelPhoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static GarsaRelPhoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GarsaRelPhoneItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493039, root, attachToRoot, component);
  }

  public static GarsaRelPhoneItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static GarsaRelPhoneItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses the same layout id as the other factories. A standalone row created here has no parent
    // and is not attached.
    return (GarsaRelPhoneItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493039, null, false, component);
  }

  public static GarsaRelPhoneItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GarsaRelPhoneItemBinding bind(View view, Object component) {
    // Wraps an existing row view rather than inflating a new one.
    return (GarsaRelPhoneItemBinding) ViewDataBinding.bind(component, view, 2131493039);
  }
}
