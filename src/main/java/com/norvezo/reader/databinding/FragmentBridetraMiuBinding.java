/*
 * Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.fragment_bridetra_miu. The overloads without a component argument forward to the
 * deprecated ones with a null component. The class declares no variables, so the three view fields
 * are its whole state, fixed at construction.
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

/**
 * Abstract binding for fragment_bridetra_miu, made of a serial field, its TextInputLayout and a scan
 * button.
 */
public abstract class FragmentBridetraMiuBinding extends ViewDataBinding {

    /**
     * Final, set once by the constructor from the view array the concrete binding builds.
     */
    public final ImageButton scan;
    public final EditText serial;
    public final TextInputLayout serialWrapper;

    public FragmentBridetraMiuBinding(DataBindingComponent _bindingComponent, View _root, ImageButton scan,
        EditText serial, TextInputLayout serialWrapper) {
      // Zero local fields: no observed fields are registered with ViewDataBinding.
      super(_bindingComponent, _root, 0);
        // Parameter order is scan, serial, serialWrapper; callers passing views by position must
        // keep it.
        this.scan = scan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
  }

  @NonNull
  public static FragmentBridetraMiuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the root is returned unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBridetraMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<FragmentBridetraMiuBinding>inflateInternal(inflater, R.layout.fragment_bridetra_miu, null, false, component);
  }

  @NonNull
  public static FragmentBridetraMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBridetraMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with the same layout id.
    return ViewDataBinding.<FragmentBridetraMiuBinding>inflateInternal(inflater, R.layout.fragment_bridetra_miu, parent, attachToParent, component);
  }

  public static FragmentBridetraMiuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBridetraMiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_bridetra_miu.
    return (FragmentBridetraMiuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bridetra_miu);
  }
}
