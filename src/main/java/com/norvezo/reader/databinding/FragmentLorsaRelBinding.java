/*
 * Holds the six child views of the fragment_tamper_reset layout together with a LorsaRelViewModel
 * reference, and offers static ways to create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Both are
 * keyed on R.layout.fragment_tamper_reset, so the data binding library picks the concrete binding
 * class from that layout id. The view model is kept in mViewModel and read back through
 * getViewModel, while assigning it is left abstract.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.lorsarel.LorsaRelViewModel;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.AnimatedButton;

/**
 * Abstract data binding for fragment_tamper_reset; FragmentLorsaRelBindingImpl supplies
 * setViewModel and the refresh logic.
 */
public abstract class FragmentLorsaRelBinding extends ViewDataBinding {
  @NonNull
  public final LocalizableDecimalInput correctedIndex;

  @NonNull
  public final Button reconfigure;

  @NonNull
  public final Spinner resetHistory;

  @NonNull
  public final TextView resetHistoryLabel;

  @NonNull
  public final AnimatedButton takephoto;

  @NonNull
  public final EditText tamperIndex;

  /**
   * Java leaves this null until a view model is assigned, so getViewModel returns null before
   * then.
   */
  public LorsaRelViewModel mViewModel;

  public FragmentLorsaRelBinding(DataBindingComponent _bindingComponent, View _root,
      LocalizableDecimalInput correctedIndex, Button reconfigure, Spinner resetHistory,
      TextView resetHistoryLabel, AnimatedButton takephoto, EditText tamperIndex) {
    // The third argument reserves one observable-field slot; the implementation registers
    // allowTamperConfiguration in slot 0.
    super(_bindingComponent, _root, 1);
    this.correctedIndex = correctedIndex;
    this.reconfigure = reconfigure;
    this.resetHistory = resetHistory;
    this.resetHistoryLabel = resetHistoryLabel;
    this.takephoto = takephoto;
    this.tamperIndex = tamperIndex;
  }

  public abstract void setViewModel(@Nullable LorsaRelViewModel viewModel);

  @Nullable
  public LorsaRelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLorsaRelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload with a null component, so the view
    // is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentLorsaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLorsaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; when it is true the inflated tree is added to
    // root.
    return ViewDataBinding.<FragmentLorsaRelBinding>inflateInternal(inflater, R.layout.fragment_tamper_reset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLorsaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLorsaRelBinding>inflateInternal(inflater, R.layout.fragment_tamper_reset, null, false, component);
  }

  @NonNull
  public static FragmentLorsaRelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLorsaRelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding class; the cast assumes the view
    // was inflated from fragment_tamper_reset.
    return (FragmentLorsaRelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tamper_reset);
  }
}
