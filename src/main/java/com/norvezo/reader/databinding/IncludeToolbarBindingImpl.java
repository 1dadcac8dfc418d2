/*
 * Binds an included toolbar layout that has no variables or observed fields. The constructor maps
 * the single toolbar view, clears its tag, marks the binding dirty and requests a rebind.
 * executeBindings then only clears the dirty flag.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeToolbarBindingImpl extends IncludeToolbarBinding {
  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public IncludeToolbarBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // With a count of 1, slot 0 of the mapped array holds the toolbar.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, null));
  }

  private IncludeToolbarBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, (androidx.appcompat.widget.Toolbar) _bindings[0]);
    this.toolbar.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets 0x1 again.
      mDirtyFlags = 0;
    }
  }
}
