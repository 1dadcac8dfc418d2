/*
 * Gives typed access to the six views of R.layout.fragment_cyble5_miu: a CheckBox, a serial
 * EditText with its TextInputLayout and a scan button, and a LocalizableDecimalInput with its own
 * TextInputLayout. Every inflate and bind overload ends in a ViewDataBinding helper with this
 * layout id. The overloads without a component argument pass null. The class declares no
 * variables, so callers read and write these views directly.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;

public abstract class FragmentCyble5MiuBinding extends ViewDataBinding {

    public final CheckBox allowManualReplacement;
    /**
     * LocalizableDecimalInput comes from the project's ui.filter package, and its wrapper is held
     * separately in indexWrapper.
     */
    public final LocalizableDecimalInput index;
    /**
     * indexWrapper and serialWrapper share the TextInputLayout type, so only the constructor's
     * argument order keeps them apart.
     */
    public final TextInputLayout indexWrapper;
    public final ImageButton scan;
    public final EditText serial;
    public final TextInputLayout serialWrapper;

    public FragmentCyble5MiuBinding(DataBindingComponent _bindingComponent, View _root,
        CheckBox allowManualReplacement, LocalizableDecimalInput index,
        TextInputLayout indexWrapper, ImageButton scan, EditText serial,
        TextInputLayout serialWrapper) {
      // Zero local fields means no observed fields are registered.
      super(_bindingComponent, _root, 0);
        // Assignments follow the parameter order, which the concrete binding must match when it
        // casts its view array.
        this.allowManualReplacement = allowManualReplacement;
        this.index = index;
        this.indexWrapper = indexWrapper;
        this.scan = scan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
  }

  @NonNull
  public static FragmentCyble5MiuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component and leaves the root unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCyble5MiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller places the returned root.
    return ViewDataBinding.<FragmentCyble5MiuBinding>inflateInternal(inflater, R.layout.fragment_cyble5_miu, null, false, component);
  }

  @NonNull
  public static FragmentCyble5MiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCyble5MiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout id.
    return ViewDataBinding.<FragmentCyble5MiuBinding>inflateInternal(inflater, R.layout.fragment_cyble5_miu, parent, attachToParent, component);
  }

  public static FragmentCyble5MiuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view tree with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCyble5MiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_cyble5_miu.
    return (FragmentCyble5MiuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_cyble5_miu);
  }
}
