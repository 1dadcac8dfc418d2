/*
 * Maps the inflated meter replacement view tree into a 35-slot array, passes thirty-three typed
 * entries to the abstract parent, and registers the included signature block as a contained
 * binding. This binding has no variables of its own. Its invalidate, pending-check,
 * lifecycle-owner and execute steps each also forward to the signature block. A dirty-flag word,
 * guarded by synchronized blocks, is set to 0x2 by invalidateAll, gains bit 0x1 when slot 0
 * reports a change, and is cleared when bindings execute.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.NewPhotoView;
import com.norvezo.reader.ui.views.AnimatedButton;

public class ActivityReplaceMeterBindingImpl extends ActivityReplaceMeterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots are laid out as follows: 0 is the root CoordinatorLayout, 1 is the LinearLayout that
    // hosts the include, 2 is the signature block binding, and 3 to 34 are the id-bearing views.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    // The replacements_signature_block layout sits inside slot 1, and its binding is stored in
    // slot 2.
    sIncludes.setIncludes(1, 
            new String[]{"replacements_signature_block"},
            new int[]{2},
            new int[]{R.layout.replacements_signature_block});
    // Most ids here are numeric literals. Each entry pairs a view id with its slot, and the
    // constructor's cast at that slot must match the view's real class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.scrollview, 5);
    sViewsWithIds.put(2131297214, 6);
    sViewsWithIds.put(2131297199, 7);
    sViewsWithIds.put(2131296887, 8);
    sViewsWithIds.put(2131297203, 9);
    sViewsWithIds.put(2131296903, 10);
    sViewsWithIds.put(2131296958, 11);
    sViewsWithIds.put(2131296910, 12);
    sViewsWithIds.put(2131296957, 13);
    sViewsWithIds.put(2131297263, 14);
    sViewsWithIds.put(2131297217, 15);
    sViewsWithIds.put(2131297212, 16);
    sViewsWithIds.put(2131296954, 17);
    sViewsWithIds.put(2131297204, 18);
    sViewsWithIds.put(2131296911, 19);
    sViewsWithIds.put(2131297201, 20);
    sViewsWithIds.put(2131296892, 21);
    sViewsWithIds.put(2131297202, 22);
    sViewsWithIds.put(2131296899, 23);
    sViewsWithIds.put(2131297205, 24);
    sViewsWithIds.put(2131297206, 25);
    sViewsWithIds.put(2131296682, 26);
    sViewsWithIds.put(2131297216, 27);
    sViewsWithIds.put(2131296367, 28);
    sViewsWithIds.put(2131297309, 29);
    sViewsWithIds.put(2131297215, 30);
    sViewsWithIds.put(2131297565, 31);
    sViewsWithIds.put(2131296632, 32);
    sViewsWithIds.put(2131297208, 33);
    sViewsWithIds.put(2131297211, 34);
  }

  public ActivityReplaceMeterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root view and returns the filled array that the private constructor
      // consumes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private ActivityReplaceMeterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order must match the parent constructor exactly. Several arguments share a type;
      // for example, slots 8, 21, 23, 10, 19 and 25 are all Spinners, so a misplaced slot still
      // compiles.
      super(bindingComponent, root
          , (AnimatedButton) bindings[28]
          , (AppBarLayout) bindings[3]
          , (TextView) bindings[32]
          , (FrameLayout) bindings[26]
          , (ReplacementsSignatureBlockBinding) bindings[2]
          , (Spinner) bindings[8]
          , (Spinner) bindings[21]
          , (Spinner) bindings[23]
          , (Spinner) bindings[10]
          , (LinearLayout) bindings[17]
          , (EditText) bindings[13]
          , (LinearLayout) bindings[11]
          , (TextInputLayout) bindings[12]
          , (Spinner) bindings[19]
          , (AnimatedButton) bindings[33]
          , (TextView) bindings[7]
          , (TextView) bindings[20]
          , (TextView) bindings[22]
          , (TextView) bindings[9]
          , (TextView) bindings[18]
          , (TextView) bindings[24]
          , (Spinner) bindings[25]
          , (AnimatedButton) bindings[34]
          , (EditText) bindings[16]
          , (LinearLayout) bindings[6]
          , (NewPhotoView) bindings[30]
          , (LinearLayout) bindings[27]
          , (TextInputLayout) bindings[15]
          , (ImageButton) bindings[14]
          , (ScrollView) bindings[5]
          , (ImageView) bindings[29]
          , (Toolbar) bindings[4]
          , (TextView) bindings[31]
          );
      // Registering the included binding lets the base class handle it as part of this one.
      setContainedBinding(this.includedReplacementsSignatureBlock);
      ((CoordinatorLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      // Associates this binding with the root view passed to the constructor.
      setRootTag(root);
      // Sets the dirty word to 0x2, replacing the all-ones initial value, and invalidates the
      // signature block so the first pass refreshes it.
      this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      // Forwarding here means one invalidateAll call also refreshes the signature block's views.
      includedReplacementsSignatureBlock.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // The signature block may hold pending work even when this binding's own flags are clear.
      if (includedReplacementsSignatureBlock.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable is stored. The method returns true for any id and value.
      boolean variableSet = true;
          return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the signature block, so any lifecycle-aware bindings inside it
    // follow this screen.
    includedReplacementsSignatureBlock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedReplacementsSignatureBlock((ReplacementsSignatureBlockBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedReplacementsSignatureBlock(ReplacementsSignatureBlockBinding includedReplacementsSignatureBlock, int fieldId) {
    // field id 0 stands for a change of any property
    if (fieldId == 0) {
      synchronized(this) {
          // Returning true reports the change as relevant, so the base class schedules a rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    // The flags are cleared without being read. No view of this layout is set from them, and the
    // pass forwards to the signature block.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the signature block's pending bindings within this same pass.
    executeBindingsOn(includedReplacementsSignatureBlock);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
