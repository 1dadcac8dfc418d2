/*
 * Abstract data-binding holder for the aligned_text layout, exposing its body and header TextViews
 * plus four bindable values: label, value, icon and size. A subclass implements the setters, and
 * the getters return whatever that subclass last stored in the m-prefixed fields. Every inflate
 * and bind entry point passes a null component down to ViewDataBinding calls keyed on the
 * aligned_text layout id, which create and return the concrete subclass.
 */
package com.norvezo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class AlignedTextBinding extends ViewDataBinding {
  public final TextView body;

  public final TextView header;

  public String mLabel;

  public String mValue;

  public Drawable mIcon;

  public float mSize;

  public AlignedTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView body, TextView header) {
    // The 0 registers no observable fields, so changes inside a bound object never trigger a
    // rebind on their own.
    super(_bindingComponent, _root, 0);
    this.body = body;
    this.header = header;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(String value);

  public String getValue() {
    return mValue;
  }

  public abstract void setIcon(Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setSize(float size);

  public float getSize() {
    return mSize;
  }

  public static AlignedTextBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments the null resolves to the Object component overload, so this is the same
    // as inflating with no parent, no attachment and a null component.
    return inflate(inflater, null);
  }

  public static AlignedTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The trailing null is the component argument of the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AlignedTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AlignedTextBinding>inflateInternal(inflater, R.layout.aligned_text, root, attachToRoot, component);
  }

  @Deprecated
  public static AlignedTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AlignedTextBinding>inflateInternal(inflater, R.layout.aligned_text, null, false, component);
  }

  public static AlignedTextBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AlignedTextBinding bind(View view, Object component) {
    // The layout id decides which binding class is built from the view; the result is cast back to
    // this abstract type.
    return (AlignedTextBinding) ViewDataBinding.bind(component, view, R.layout.aligned_text);
  }
}
