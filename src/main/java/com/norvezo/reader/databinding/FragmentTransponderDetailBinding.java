/*
 * Holds the thirteen child views of the fragment_transponder_detail layout plus two bound
 * variables, a DriverInstaller and a Transponder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Both are
 * keyed on R.layout.fragment_transponder_detail, so the library chooses the concrete subclass from
 * that layout id. Assigning the two variables is abstract, while reading them goes straight to the
 * fields mInstaller and mTransponder.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.model.Transponder;
import com.norvezo.reader.R;

public abstract class FragmentTransponderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout driverInfo;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverStatus;

  @NonNull
  public final LinearLayout driverUpdateLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtTransponderMacAddress;

  @NonNull
  public final TextView txtTransponderName;

  @NonNull
  public final TextView txtUpdating;

  /**
   * Java leaves both variables null until assigned, so getInstaller and getTransponder return null
   * before then.
   */
  public DriverInstaller mInstaller;

  public Transponder mTransponder;

  public FragmentTransponderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnInstall, Button btnRestart, Button btnUpdate,
      LinearLayout driverInfo, LinearLayout driverLayout, TextView driverStatus,
      LinearLayout driverUpdateLayout, ProgressBar progressBar2, TextView textResult,
      TextView textView4, TextView txtTransponderMacAddress, TextView txtTransponderName,
      TextView txtUpdating) {
    // Reserves eleven observable-field slots that a subclass can register for change tracking.
    super(_bindingComponent, _root, 11);
    this.btnInstall = btnInstall;
    this.btnRestart = btnRestart;
    this.btnUpdate = btnUpdate;
    this.driverInfo = driverInfo;
    this.driverLayout = driverLayout;
    this.driverStatus = driverStatus;
    this.driverUpdateLayout = driverUpdateLayout;
    this.progressBar2 = progressBar2;
    this.textResult = textResult;
    this.textView4 = textView4;
    this.txtTransponderMacAddress = txtTransponderMacAddress;
    this.txtTransponderName = txtTransponderName;
    this.txtUpdating = txtUpdating;
  }

  public abstract void setInstaller(@Nullable DriverInstaller installer);

  @Nullable
  public DriverInstaller getInstaller() {
    return mInstaller;
  }

  public abstract void setTransponder(@Nullable Transponder transponder);

  @Nullable
  public Transponder getTransponder() {
    return mTransponder;
  }

  @NonNull
  public static FragmentTransponderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes to the deprecated (inflater, component) overload with a null component, so the view has
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTransponderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransponderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentTransponderDetailBinding>inflateInternal(inflater, R.layout.fragment_transponder_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransponderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload above, with no parent and no attaching.
    return ViewDataBinding.<FragmentTransponderDetailBinding>inflateInternal(inflater, R.layout.fragment_transponder_detail, null, false, component);
  }

  @NonNull
  public static FragmentTransponderDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (view, component) overload with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransponderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast assumes the view came
    // from fragment_transponder_detail.
    return (FragmentTransponderDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_transponder_detail);
  }
}
