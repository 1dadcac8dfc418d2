/*
 * Declares the view fields and entry points for the activity_norrivia_configure layout. The
 * constructor stores one final reference per view, and the static inflate and bind methods create
 * or attach a binding for that layout through ViewDataBinding. The only variable is the
 * configuration model, read through getConfigurationModel and set through the abstract
 * setConfigurationModel. Callers inflate the layout or bind an existing view first, then set the
 * model.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.model.NorriviaConfigurationModel;

/**
 * Abstract binding for the Norrivia configuration screen. It holds one final reference per view in
 * activity_norrivia_configure; a subclass implements setConfigurationModel.
 */
public abstract class ActivityNorriviaConfigureBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alarmEnabledBurst;

  @NonNull
  public final CheckBox alarmEnabledLeak;

  @NonNull
  public final CheckBox alarmEnabledMagnetic;

  @NonNull
  public final CheckBox alarmEnabledTamper;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox clearAlarms;

  @NonNull
  public final Button configure;

  @NonNull
  public final TextView norriviaConfigureHeader;

  @NonNull
  public final View norriviaHr;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText index;

  @NonNull
  public final AppCompatSpinner logPeriod;

  @NonNull
  public final AppCompatSpinner pulseWeight;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Button skipConfigureWithRfct;

  @NonNull
  public final TextView skipconfigurationdesc;

  @NonNull
  public final TextView skipconfigurationlabel;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the model variable; getConfigurationModel returns it as is, and it stays
   * null until it is set.
   */
  @Bindable
  public NorriviaConfigurationModel mConfigurationModel;

  public ActivityNorriviaConfigureBinding(DataBindingComponent _bindingComponent, View _root,
      CheckBox alarmEnabledBurst, CheckBox alarmEnabledLeak, CheckBox alarmEnabledMagnetic,
      CheckBox alarmEnabledTamper, AppBarLayout appbar, CheckBox clearAlarms, Button configure,
      TextView norriviaConfigureHeader, View norriviaHr, TextView error, TextInputEditText index,
      AppCompatSpinner logPeriod, AppCompatSpinner pulseWeight, CoordinatorLayout root,
      Button skipConfigureWithRfct, TextView skipconfigurationdesc, TextView skipconfigurationlabel,
      TextInputLayout textInputLayout, TextView textView2, TextView textView3, TextView textView5,
      Toolbar toolbar) {
    // The 10 is the number of observer slots reserved for updateRegistration; each view argument
    // is then stored unchanged.
    super(_bindingComponent, _root, 10);
    this.alarmEnabledBurst = alarmEnabledBurst;
    this.alarmEnabledLeak = alarmEnabledLeak;
    this.alarmEnabledMagnetic = alarmEnabledMagnetic;
    this.alarmEnabledTamper = alarmEnabledTamper;
    this.appbar = appbar;
    this.clearAlarms = clearAlarms;
    this.configure = configure;
    this.norriviaConfigureHeader = norriviaConfigureHeader;
    this.norriviaHr = norriviaHr;
    this.error = error;
    this.index = index;
    this.logPeriod = logPeriod;
    this.pulseWeight = pulseWeight;
    this.root = root;
    this.skipConfigureWithRfct = skipConfigureWithRfct;
    this.skipconfigurationdesc = skipconfigurationdesc;
    this.skipconfigurationlabel = skipconfigurationlabel;
    this.textInputLayout = textInputLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  public abstract void setConfigurationModel(@Nullable NorriviaConfigurationModel configurationModel);

  @Nullable
  public NorriviaConfigurationModel getConfigurationModel() {
    return mConfigurationModel;
  }

  @NonNull
  public static ActivityNorriviaConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument one with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityNorriviaConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null component, so the layout is inflated without a parent and not attached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityNorriviaConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_norrivia_configure against root. When attachToRoot is true
    // the new view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityNorriviaConfigureBinding>inflateInternal(inflater, com.norvezo.reader.R.layout.activity_norrivia_configure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNorriviaConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is not attached
    // anywhere, so the caller must add it.
    return ViewDataBinding.<ActivityNorriviaConfigureBinding>inflateInternal(inflater, com.norvezo.reader.R.layout.activity_norrivia_configure, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one, forwarding with
   * a null component.
   */
  public static ActivityNorriviaConfigureBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNorriviaConfigureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_norrivia_configure.
    return (ActivityNorriviaConfigureBinding) ViewDataBinding.bind(component, view, com.norvezo.reader.R.layout.activity_norrivia_configure);
  }
}
