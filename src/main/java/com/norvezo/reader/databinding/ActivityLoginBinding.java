/*
 * The abstract data-binding type for the activity_login layout. It holds references to its views
 * plus one bindable LoginViewModel variable that starts as null. The concrete binding supplies the
 * setter for that variable. As in the other bindings, the static inflate and bind overloads funnel
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_login and
 * cast the result. The overloads without a component pass null through the deprecated overloads
 * that take an Object component.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.login.LoginViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;

/**
 * The layout's views arrive only through the constructor, so this type never looks up views by ID
 * itself.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedButton Login;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Barrier and a Guideline are ConstraintLayout helpers that position other views and are not
   * visible themselves.
   */
  @NonNull
  public final Barrier bottomGroup;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ScrollView loginScrollview;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final ImageButton refreshClusters;

  @NonNull
  public final Spinner spinnerClusterSelect;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final TextView testserver;

  @NonNull
  public final TextView textViewServerError;

  @NonNull
  public final TextView textViewServerInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLoginViaSSO;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextInputLayout userNameWrapper;

  @Bindable
  public LoginViewModel mLoginViewModel;

  /**
   * The parameters match the field declarations one for one, in the same order, and a subclass
   * must keep that order when passing views.
   */
  public ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      AnimatedButton Login, TextView appVersion, AppBarLayout appbar, Barrier bottomGroup,
      ConstraintLayout constraintLayout1, TextView errorMessage, Guideline guideline3,
      ScrollView loginScrollview, ImageView logo, EditText password,
      TextInputLayout passwordWrapper, TextView policyTextView, ImageButton refreshClusters,
      Spinner spinnerClusterSelect, LinearLayout spinnerLayout, TextView testserver,
      TextView textViewServerError, TextView textViewServerInfo, Toolbar toolbar,
      TextView txtLoginViaSSO, EditText userName, TextInputLayout userNameWrapper) {
    // The 13 is the number of observable local fields that ViewDataBinding allocates listener
    // slots for on this binding.
    super(_bindingComponent, _root, 13);
    this.Login = Login;
    this.appVersion = appVersion;
    this.appbar = appbar;
    this.bottomGroup = bottomGroup;
    this.constraintLayout1 = constraintLayout1;
    this.errorMessage = errorMessage;
    this.guideline3 = guideline3;
    this.loginScrollview = loginScrollview;
    this.logo = logo;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.policyTextView = policyTextView;
    this.refreshClusters = refreshClusters;
    this.spinnerClusterSelect = spinnerClusterSelect;
    this.spinnerLayout = spinnerLayout;
    this.testserver = testserver;
    this.textViewServerError = textViewServerError;
    this.textViewServerInfo = textViewServerInfo;
    this.toolbar = toolbar;
    this.txtLoginViaSSO = txtLoginViaSSO;
    this.userName = userName;
    this.userNameWrapper = userNameWrapper;
  }

  /**
   * Declared abstract, so how a newly set model reaches the views is decided by the concrete
   * binding; passing null is allowed.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns null until a model has been set.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null argument resolves to the Object-component overload, which inflates without a parent
    // and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The null component selects the framework's default handling in the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root before
    // the binding is returned.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the caller must add the root view to a hierarchy itself.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The null argument is taken as the Object component, so this reaches the deprecated overload
    // below.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from activity_login for the cast to hold.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
