/*
 * Declares the abstract binding for the meter_detail_account_block layout. It holds final
 * references to that layout's views and to fourteen nested item bindings (twelve
 * TitleValueItemBinding rows and two GarsaRelPhoneItemBinding rows), plus the current
 * AccountDetailsViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. setViewModel
 * is abstract, so the instance these factories return is a subclass that supplies it. Callers
 * create the binding through a factory and then hand it a view model. getViewModel only reads back
 * the field that setViewModel manages.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.garsarel.AccountDetailsViewModel;

public abstract class GarsaRelAccountBlockBinding extends ViewDataBinding {
  /**
   * Null until a view model is set. It is public so that the subclass implementing setViewModel
   * can store into it and getViewModel can return it.
   */
  public AccountDetailsViewModel mViewModel;

  public final TitleValueItemBinding accountDetailsAccountAddress;

  public final TitleValueItemBinding accountDetailsAccountPostcode;

  public final TitleValueItemBinding accountDetailsActivationDate;

  public final TitleValueItemBinding accountDetailsAddress;

  public final TitleValueItemBinding accountDetailsEmail;

  public final TitleValueItemBinding accountDetailsFao;

  public final TitleValueItemBinding accountDetailsName;

  /**
   * The two phone rows use a separate item binding type from the twelve title/value rows.
   */
  public final GarsaRelPhoneItemBinding accountDetailsPhoneNumber1;

  public final GarsaRelPhoneItemBinding accountDetailsPhoneNumber2;

  public final TitleValueItemBinding accountDetailsPostcode;

  public final TitleValueItemBinding accountDetailsRef;

  public final TitleValueItemBinding accountDetailsTags;

  public final TitleValueItemBinding accountDetailsWcFullName;

  public final TitleValueItemBinding accountDetailsWcPhone;

  public final TextView blockHeader;

  public final LinearLayout detailBody;

  public final ImageView detailIcon;

  /**
   * Stores each argument unchanged in its matching final field, so these references are fixed for
   * the life of the binding.
   */
  public GarsaRelAccountBlockBinding(DataBindingComponent _bindingComponent, View _root,
      TitleValueItemBinding accountDetailsAccountAddress,
      TitleValueItemBinding accountDetailsAccountPostcode,
      TitleValueItemBinding accountDetailsActivationDate, TitleValueItemBinding accountDetailsAddress,
      TitleValueItemBinding accountDetailsEmail, TitleValueItemBinding accountDetailsFao,
      TitleValueItemBinding accountDetailsName,
      GarsaRelPhoneItemBinding accountDetailsPhoneNumber1,
      GarsaRelPhoneItemBinding accountDetailsPhoneNumber2,
      TitleValueItemBinding accountDetailsPostcode, TitleValueItemBinding accountDetailsRef,
      TitleValueItemBinding accountDetailsTags, TitleValueItemBinding accountDetailsWcFullName,
      TitleValueItemBinding accountDetailsWcPhone, TextView blockHeader, LinearLayout detailBody,
      ImageView detailIcon) {
    // The third argument is the localFieldCount that ViewDataBinding uses to size its table of
    // observed objects, here 15 slots.
    super(_bindingComponent, _root, 15);
    this.accountDetailsAccountAddress = accountDetailsAccountAddress;
    this.accountDetailsAccountPostcode = accountDetailsAccountPostcode;
    this.accountDetailsActivationDate = accountDetailsActivationDate;
    this.accountDetailsAddress = accountDetailsAddress;
    this.accountDetailsEmail = accountDetailsEmail;
    this.accountDetailsFao = accountDetailsFao;
    this.accountDetailsName = accountDetailsName;
    this.accountDetailsPhoneNumber1 = accountDetailsPhoneNumber1;
    this.accountDetailsPhoneNumber2 = accountDetailsPhoneNumber2;
    this.accountDetailsPostcode = accountDetailsPostcode;
    this.accountDetailsRef = accountDetailsRef;
    this.accountDetailsTags = accountDetailsTags;
    this.accountDetailsWcFullName = accountDetailsWcFullName;
    this.accountDetailsWcPhone = accountDetailsWcPhone;
    this.blockHeader = blockHeader;
    this.detailBody = detailBody;
    this.detailIcon = detailIcon;
  }

  public abstract void setViewModel(AccountDetailsViewModel viewModel);

  public AccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component by passing null to the four-argument overload. When
   * attachToRoot is true, the inflated view is added to root.
   */
  public static GarsaRelAccountBlockBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with a null
   * component.
   */
  public static GarsaRelAccountBlockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Variant with an explicit component. inflateInternal inflates meter_detail_account_block and
   * returns its binding typed as this class.
   */
  @Deprecated
  public static GarsaRelAccountBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<GarsaRelAccountBlockBinding>inflateInternal(inflater, R.layout.meter_detail_account_block, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static GarsaRelAccountBlockBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<GarsaRelAccountBlockBinding>inflateInternal(inflater, R.layout.meter_detail_account_block, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from meter_detail_account_block, using the default
   * component.
   */
  public static GarsaRelAccountBlockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GarsaRelAccountBlockBinding bind(View view,
      Object bindingComponent) {
    return (GarsaRelAccountBlockBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.meter_detail_account_block);
  }
}
