/*
 * Data binding for a dialog whose single EditText shows a safeguard notice taken from a
 * SpecialInstructionViewModel. Every static bind and inflate overload ends in ViewDataBinding.bind
 * or inflateInternal with the same layout resource. The overloads without a component argument
 * pass null as the binding component. Subclasses implement setViewModel to store the model in the
 * public viewModel field, which getViewModel reads back.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

public abstract class SafeguardNoticeDialogBinding extends ViewDataBinding {

  public final EditText editTextUpdatedSafeguardNotice;

  public SpecialInstructionViewModel viewModel;

  public SafeguardNoticeDialogBinding(DataBindingComponent dataBindingComponent, View view,
      EditText editText) {
    // The 1 tells ViewDataBinding how many observable fields this binding tracks, and the
    // implementation registers the view model as field 0.
    super(dataBindingComponent, view, 1);
    this.editTextUpdatedSafeguardNotice = editText;
  }

  public static SafeguardNoticeDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SafeguardNoticeDialogBinding bind(View view, Object obj) {
    // The cast assumes the binding the library creates for this layout id is an instance of this
    // class.
    return (SafeguardNoticeDialogBinding) ViewDataBinding.bind(obj, view, 2131493144);
  }

  public static SafeguardNoticeDialogBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  @Deprecated
  public static SafeguardNoticeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bool, Object obj) {
    return (SafeguardNoticeDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493144, viewGroup, bool, obj);
  }

  @Deprecated
  public static SafeguardNoticeDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
    return (SafeguardNoticeDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493144, null, false, obj);
  }

  public static SafeguardNoticeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bool) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, bool, null);
  }

  public SpecialInstructionViewModel getViewModel() {
    return this.viewModel;
  }

  public abstract void setViewModel(SpecialInstructionViewModel specialInstructionViewModel);
}
