/*
 * Keeps a dirty bit mask, and each change that needs the EditText refreshed sets bits and requests
 * a rebind. setViewModel and onFieldChange set bit 0 and invalidateAll sets bit 1. executeBindings
 * later clears the mask under the same lock and writes the model's updated-or-original notice into
 * the EditText.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SafeguardNoticeDialogBindingImpl extends SafeguardNoticeDialogBinding {

  // Pending-binding flags: bit 0 for the view model, bit 1 for invalidateAll()
  public long dirtyFlags = -1;

  public SafeguardNoticeDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    // mapBindings gathers the layout's 2 views into an array, which the private constructor reads
    // as the root LinearLayout at index 0 and the EditText at index 1.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
  }

  private SafeguardNoticeDialogBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] objects) {
    super(dataBindingComponent, view, (EditText) objects[1]);
    this.editTextUpdatedSafeguardNotice.setTag(null);
    ((LinearLayout) objects[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long j;
    String str = null;
    synchronized (this) {
      j = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SpecialInstructionViewModel specialInstructionViewModel = this.viewModel;
    if ((j & 3) != 0 && specialInstructionViewModel != null) {
      str = specialInstructionViewModel.getUpdatedOrOriginalSafeguardNotice();
    }
    // Mask 3 covers both bits. After invalidateAll the mask is 2, and 2 & 3 = 2, so setText runs
    // even when no view model is bound, with str left null.
    if ((j & 3) != 0) {
      TextViewBindingAdapter.setText(this.editTextUpdatedSafeguardNotice, str);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int i, Object obj, int i2) {
    if (i != 0) {
      return false;
    }
    SpecialInstructionViewModel model = (SpecialInstructionViewModel) obj;
    if (i2 != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public boolean setVariable(int i, Object obj) {
    if (53 != i) {
      return false;
    }
    this.setViewModel((SpecialInstructionViewModel) obj);
    return true;
  }

  @Override
  public void setViewModel(SpecialInstructionViewModel specialInstructionViewModel) {
    // This ties the model to local field 0, the only index onFieldChange accepts, so its property
    // changes mark bit 0 dirty.
    updateRegistration(0, specialInstructionViewModel);
    this.viewModel = specialInstructionViewModel;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }
}
