/*
 * Maps the single sign-on login layout to typed fields. These cover a domain field with its
 * text-input wrapper, a login button, an error text, a logo, a web view and a clear-cookies
 * button, plus the app bar, toolbar and a ConstraintLayout. inflate builds the tree and passes its
 * root to bind, which looks up ten children by id in a fixed order. The first lookup that returns
 * null stops the search and becomes a NullPointerException naming that id. Otherwise all fields
 * are set through the constructor and, being final, cannot change afterwards.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public final class ActivitySsoLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button clearCookies;

  @NonNull
  public final EditText domain;

  @NonNull
  public final WebView loginWebview;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout ssoConstLayout;

  @NonNull
  public final TextInputLayout ssoDomainWrapper;

  @NonNull
  public final TextView ssoErrorMessage;

  @NonNull
  public final AnimatedButton ssoLogin;

  @NonNull
  public final ImageView ssoLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes the same CoordinatorLayout as both rootView and root.
   */
  public ActivitySsoLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button clearCookies, @NonNull EditText domain,
      @NonNull WebView loginWebview, @NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout ssoConstLayout, @NonNull TextInputLayout ssoDomainWrapper,
      @NonNull TextView ssoErrorMessage, @NonNull AnimatedButton ssoLogin,
      @NonNull ImageView ssoLogo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearCookies = clearCookies;
    this.domain = domain;
    this.loginWebview = loginWebview;
    this.root = root;
    this.ssoConstLayout = ssoConstLayout;
    this.ssoDomainWrapper = ssoDomainWrapper;
    this.ssoErrorMessage = ssoErrorMessage;
    this.ssoLogin = ssoLogin;
    this.ssoLogo = ssoLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if appbar and
    // clearCookies are present but domain is absent, the break leaves id set to R.id.domain and
    // nothing after it is looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clearCookies;
      Button clearCookies = ViewBindings.findChildViewById(rootView, id);
      if (clearCookies == null) {
        break missingId;
      }

      id = R.id.domain;
      EditText domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.login_webview;
      WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginWebview == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it needs no null check; a root of any other
      // type throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.sso_const_layout;
      ConstraintLayout ssoConstLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssoConstLayout == null) {
        break missingId;
      }

      id = R.id.sso_domain_wrapper;
      TextInputLayout ssoDomainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ssoDomainWrapper == null) {
        break missingId;
      }

      id = R.id.sso_error_message;
      TextView ssoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ssoErrorMessage == null) {
        break missingId;
      }

      id = R.id.sso_login;
      // findChildViewById returns the type of the variable, so a view of another type under this
      // id fails at this assignment.
      AnimatedButton ssoLogin = ViewBindings.findChildViewById(rootView, id);
      if (ssoLogin == null) {
        break missingId;
      }

      id = R.id.sso_logo;
      ImageView ssoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ssoLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySsoLoginBinding((CoordinatorLayout) rootView, appbar, clearCookies, domain,
          loginWebview, root, ssoConstLayout, ssoDomainWrapper, ssoErrorMessage, ssoLogin, ssoLogo,
          toolbar);
    }
    // Resolving the name needs the root's Resources, and the message carries the resource name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
