/*
 * Concrete binding for filter_panel that resolves its views once, at construction, and binds no
 * variables. mapBindings fills a nine-slot array from the view tree, using the ID table for slots
 * 1 to 8 while slot 0 holds the root LinearLayout; the private constructor hands these slots to
 * FilterPanelBinding in its field order. dirtyFlags, read and written while synchronized on the
 * instance, records whether a rebind is pending: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FilterPanelBindingImpl extends FilterPanelBinding {
  // Maps view IDs of the layout to their index in the bindings array.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296668, 1);
    sViewsWithIds.put(2131296485, 2);
    sViewsWithIds.put(2131297281, 3);
    sViewsWithIds.put(2131297343, 4);
    sViewsWithIds.put(2131297344, 5);
    sViewsWithIds.put(2131297342, 6);
    sViewsWithIds.put(2131297196, 7);
    sViewsWithIds.put(2131296597, 8);
  }

  /**
   * Any nonzero value means a rebind is pending; after construction invalidateAll leaves it at 1
   * until executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  public FilterPanelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // 9 is the slot count, the root at index 0 plus the eight table entries; the null argument
    // means the layout has no included layouts.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
  }

  private FilterPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot order differs from the parameter order, for example bindings[1] becomes filterText and
    // bindings[2] clearFilter, so the ID table and these casts must change together.
    super(bindingComponent, view
        , (ImageButton) bindings[2]
        , (RecyclerView) bindings[8]
        , (EditText) bindings[1]
        , (EditText) bindings[7]
        , (ImageButton) bindings[3]
        , (CheckBox) bindings[6]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // The root's layout tag is cleared in the line above; setRootTag then stores this binding on
    // the root view so the library can find it from the view later.
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Nothing is bound from variables, so executing only marks the bindings clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reading under the same lock as the writers keeps this check consistent with invalidateAll
      // and executeBindings on other threads.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set before requestRebind so that the scheduled executeBindings sees pending work.
      dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId and stores nothing; executeBindings reads no variables.
    return true;
  }
}
