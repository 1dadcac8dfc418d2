/*
 * Declares the abstract binding for a provisioning block: three buttons, an icon, a container, and
 * header and body texts. It is bound to one ProvisioningViewModel held in mVm. The concrete class
 * implements setVm and getVm reads the field back. The static factories inflate or bind the block
 * layout through ViewDataBinding using one fixed layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.viewmodel.ProvisioningViewModel;

public abstract class GarsaRelProvisioningBlockBinding extends ViewDataBinding {
  /**
   * These views are resolved once when the layout is mapped and passed in through the constructor.
   */
  public final Button provAddmiuBtn;

  public final Button provConfigureBtn;

  public final Button provReplacemeterBtn;

  public final AppCompatImageView provisionIcon;

  public final LinearLayout provisioningBlock;

  public final TextView provisioningBody;

  public final TextView provisioningHeader;

  /**
   * Starts as null. Writing it directly schedules no rebind, so setVm is the way to change it.
   */
  public ProvisioningViewModel mVm;

  public GarsaRelProvisioningBlockBinding(DataBindingComponent _bindingComponent, View _root,
      Button provAddmiuBtn, Button provConfigureBtn,
      Button provReplacemeterBtn, AppCompatImageView provisionIcon, LinearLayout provisioningBlock,
      TextView provisioningBody, TextView provisioningHeader) {
    // Declares one local observable field for the concrete class to track.
    super(_bindingComponent, _root, 1);
    this.provAddmiuBtn = provAddmiuBtn;
    this.provConfigureBtn = provConfigureBtn;
    this.provReplacemeterBtn = provReplacemeterBtn;
    this.provisionIcon = provisionIcon;
    this.provisioningBlock = provisioningBlock;
    this.provisioningBody = provisioningBody;
    this.provisioningHeader = provisioningHeader;
  }

  public abstract void setVm(ProvisioningViewModel vm);

  public ProvisioningViewModel getVm() {
    return mVm;
  }

  /**
   * The forwarding overloads add a null component and reach inflateInternal or
   * ViewDataBinding.bind. All three deprecated methods carry the same layout id, so a layout
   * change must touch each of them.
   */
  public static GarsaRelProvisioningBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static GarsaRelProvisioningBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GarsaRelProvisioningBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493041, root, attachToRoot, component);
  }

  public static GarsaRelProvisioningBlockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static GarsaRelProvisioningBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return (GarsaRelProvisioningBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493041, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static GarsaRelProvisioningBlockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GarsaRelProvisioningBlockBinding bind(View view,
      Object component) {
    return (GarsaRelProvisioningBlockBinding) ViewDataBinding.bind(component, view, 2131493041);
  }
}
