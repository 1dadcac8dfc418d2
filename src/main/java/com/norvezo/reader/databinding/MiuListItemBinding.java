/*
 * Gives typed access to the text view and remove button of the miu_list_item layout, with static
 * factories that inflate that layout or attach to a view already inflated from it. The binding
 * declares no variable, so any content or click handling must be applied through the two fields.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class MiuListItemBinding extends ViewDataBinding {
  public final TextView miuText;

  public final ImageButton remove;

  public MiuListItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView miuText, ImageButton remove) {
    // A count of 0 observable fields; nothing in this binding is driven by data.
    super(_bindingComponent, _root, 0);
    this.miuText = miuText;
    this.remove = remove;
  }

  public static MiuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MiuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads converge here with the miu_list_item layout id. attachToRoot decides
    // whether the inflated row is added to root.
    return ViewDataBinding.<MiuListItemBinding>inflateInternal(inflater, R.layout.miu_list_item, root, attachToRoot, component);
  }

  public static MiuListItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static MiuListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MiuListItemBinding>inflateInternal(inflater, R.layout.miu_list_item, null, false, component);
  }

  /**
   * Wraps an existing miu_list_item view instead of inflating a new one.
   */
  public static MiuListItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MiuListItemBinding bind(View view, Object component) {
    return (MiuListItemBinding) ViewDataBinding.bind(component, view, R.layout.miu_list_item);
  }
}
