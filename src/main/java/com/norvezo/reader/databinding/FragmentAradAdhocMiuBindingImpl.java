/*
 * Concrete binding for the adhoc layout: it collects the layout's views by id into an index array,
 * passes them to the parent's final fields, and keeps a dirty flag that records whether a binding
 * pass is pending. The layout has no variables or expressions, so executeBindings only clears that
 * flag.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public class FragmentAradAdhocMiuBindingImpl extends FragmentAradAdhocMiuBinding  {

  /**
   * Maps view ids to slots in the bindings array. For example, R.id.aradScan maps to 3, so
   * bindings[3] is cast to ImageButton and becomes aradScan. Slot 0 is the root, which is why
   * mapBindings is asked for 4 slots; the map, that count and the casts must change together.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serial_wrapper, 1);
    sViewsWithIds.put(R.id.serial, 2);
    sViewsWithIds.put(R.id.aradScan, 3);
  }
  /**
   * Starts at -1 (all bits set) and is reset to 1 by invalidateAll in the constructor;
   * hasPendingBindings reports true until executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public FragmentAradAdhocMiuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentAradAdhocMiuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageButton) bindings[3]
        , (EditText) bindings[2]
        , (TextInputLayout) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding before invalidateAll requests the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock, so hasPendingBindings sees a complete
    // update.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a pass does here, since no view takes a bound value.
        mDirtyFlags = 0L;
    }
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
