/*
 * Exposes the five views of R.layout.fragment_async_task_dialog: a cancel Button, two ProgressBars
 * and two TextViews. The class declares no variables, so after inflate or bind a caller works with
 * the views directly. Each inflate and bind overload ends in a ViewDataBinding helper called with
 * this layout id. The overloads without a component argument pass null as the component.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class FragmentAsyncTaskDialogBinding extends ViewDataBinding {

    public final Button btnCancel;
    /**
     * progressIndicator and progressPercent share the ProgressBar type, so only the constructor's
     * argument order tells them apart; the same holds for titleView and txtView.
     */
    public final ProgressBar progressIndicator;
    public final ProgressBar progressPercent;
    public final TextView titleView;
    public final TextView txtView;

    public FragmentAsyncTaskDialogBinding(DataBindingComponent _bindingComponent, View _root,
        Button btnCancel, ProgressBar progressIndicator, ProgressBar progressPercent,
        TextView titleView, TextView txtView) {
      // A local field count of zero means no observed fields are registered.
      super(_bindingComponent, _root, 0);
        // The assignments mirror the parameter order, which callers must follow when passing views
        // by position.
        this.btnCancel = btnCancel;
        this.progressIndicator = progressIndicator;
        this.progressPercent = progressPercent;
        this.titleView = titleView;
        this.txtView = txtView;
  }

  @NonNull
  public static FragmentAsyncTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component and does not attach the root.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAsyncTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the root's declaration are not applied by a
    // parent.
    return ViewDataBinding.<FragmentAsyncTaskDialogBinding>inflateInternal(inflater, R.layout.fragment_async_task_dialog, null, false, component);
  }

  @NonNull
  public static FragmentAsyncTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAsyncTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both four-argument and two-argument inflate paths end in inflateInternal with this same
    // layout id.
    return ViewDataBinding.<FragmentAsyncTaskDialogBinding>inflateInternal(inflater, R.layout.fragment_async_task_dialog, parent, attachToParent, component);
  }

  public static FragmentAsyncTaskDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view tree with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAsyncTaskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_async_task_dialog.
    return (FragmentAsyncTaskDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_async_task_dialog);
  }
}
