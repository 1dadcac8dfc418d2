/*
 * The abstract data-binding type for the activity_key_request layout, holding references to nine
 * views and no bindable variables. The static inflate and bind overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID and cast the
 * result. The concrete instance comes from the data-binding machinery, for example
 * ActivityKeyRequestBindingImpl. The non-deprecated overloads pass a null binding component to the
 * deprecated ones.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityKeyRequestBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedButton addMiu;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView composeList;

  @NonNull
  public final AnimatedButton keyRequest;

  @NonNull
  public final LinearLayout keyRequestLayout;

  @NonNull
  public final EditText miu;

  @NonNull
  public final TextInputLayout miuSerialWrapper;

  @NonNull
  public final ImageButton scanmiuserial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned in the order of the parameter list, and a subclass must pass each view in
   * this order.
   */
  public ActivityKeyRequestBinding(DataBindingComponent _bindingComponent, View _root,
      AnimatedButton addMiu, AppBarLayout appbar, ComposeView composeList,
      AnimatedButton keyRequest, LinearLayout keyRequestLayout, EditText miu,
      TextInputLayout miuSerialWrapper, ImageButton scanmiuserial, Toolbar toolbar) {
    // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.addMiu = addMiu;
    this.appbar = appbar;
    this.composeList = composeList;
    this.keyRequest = keyRequest;
    this.keyRequestLayout = keyRequestLayout;
    this.miu = miu;
    this.miuSerialWrapper = miuSerialWrapper;
    this.scanmiuserial = scanmiuserial;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityKeyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A bare null argument resolves to the two-argument Object overload, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the data-binding mapper creating this layout's binding subclass for
    // R.layout.activity_key_request.
    return (ActivityKeyRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_key_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityKeyRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_key_request, null, false, component);
  }

  public static ActivityKeyRequestBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // As with inflate, a null argument selects the Object-component overload.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityKeyRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_key_request rather than inflating it
    // again.
    return (ActivityKeyRequestBinding) ViewDataBinding.bind(component, view, R.layout.activity_key_request);
  }
}
