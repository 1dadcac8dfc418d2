/*
 * Gives typed access to the three views of R.layout.fragment_arad_adhoc_miu: a scan ImageButton,
 * an EditText and the TextInputLayout around it. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout id, and the result is cast to this type. The
 * overloads without a component argument forward to the deprecated ones with null, so no custom
 * DataBindingComponent reaches the helpers.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public abstract class FragmentAradAdhocMiuBinding extends ViewDataBinding {

    public final ImageButton aradScan;
    public final EditText serial;
    public final TextInputLayout serialWrapper;

    public FragmentAradAdhocMiuBinding(DataBindingComponent _bindingComponent, View _root,
        ImageButton aradScan, EditText serial, TextInputLayout serialWrapper) {
      // Passes zero as the local field count to ViewDataBinding, so no observed fields are
      // registered for this binding.
      super(_bindingComponent, _root, 0);
        this.aradScan = aradScan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
  }

  @NonNull
  public static FragmentAradAdhocMiuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the returned root is not attached to any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAradAdhocMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller must add the root to a view hierarchy itself.
    return ViewDataBinding.<FragmentAradAdhocMiuBinding>inflateInternal(inflater, R.layout.fragment_arad_adhoc_miu, null, false, component);
  }

  @NonNull
  public static FragmentAradAdhocMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAradAdhocMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAradAdhocMiuBinding>inflateInternal(inflater, R.layout.fragment_arad_adhoc_miu, parent, attachToParent, component);
  }

  public static FragmentAradAdhocMiuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that is already inflated, again with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAradAdhocMiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_arad_adhoc_miu.
    return (FragmentAradAdhocMiuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_arad_adhoc_miu);
  }
}
