/*
 * Concrete binding for the cyble5 layout: it collects the six id-bearing views and the root into
 * an index array, casts them into the parent's fields, and tracks pending binding passes with a
 * dirty flag. The layout has no variables, so a binding pass only clears that flag.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;

public class FragmentCyble5MiuBindingImpl extends FragmentCyble5MiuBinding  {

  /**
   * Maps ids to array slots, with slot 0 for the ConstraintLayout root. For example, R.id.index
   * maps to 6, so bindings[6] is cast to LocalizableDecimalInput and passed second, as index. Six
   * ids plus the root give the 7 slots requested from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.allowManualReplacement, 1);
    sViewsWithIds.put(R.id.serial_wrapper, 2);
    sViewsWithIds.put(R.id.serial, 3);
    sViewsWithIds.put(R.id.scan, 4);
    sViewsWithIds.put(R.id.index_wrapper, 5);
    sViewsWithIds.put(R.id.index, 6);
  }
  /**
   * -1 until invalidateAll in the constructor sets 1; executeBindings later sets 0.
   */
  public long mDirtyFlags = -1L;

  public FragmentCyble5MiuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentCyble5MiuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CheckBox) bindings[1]
        , (LocalizableDecimalInput) bindings[6]
        , (TextInputLayout) bindings[5]
        , (ImageButton) bindings[4]
        , (EditText) bindings[3]
        , (TextInputLayout) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding before the first pass is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit marks the binding dirty, and requestRebind asks the base class to
        // schedule a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With nothing to bind, the pass only resets the flag under the lock.
        mDirtyFlags = 0L;
    }
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever reports that a rebind is needed.
    return false;
  }

}
