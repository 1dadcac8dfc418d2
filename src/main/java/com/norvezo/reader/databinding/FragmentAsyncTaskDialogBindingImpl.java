/*
 * Concrete binding for the async task dialog layout: it collects views by id into an index array,
 * reorders them into the parent's constructor arguments, and tracks pending binding passes with a
 * dirty flag. With no variables in the layout, a binding pass only clears that flag.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class FragmentAsyncTaskDialogBindingImpl extends FragmentAsyncTaskDialogBinding  {

  /**
   * Slots per id: titleView 1, progressIndicator 2, progressPercent 3, txtView 4, btnCancel 5.
   * With slot 0 for the root, mapBindings is asked for 6 slots. The constructor reorders them for
   * the parent, so bindings[5] goes first as btnCancel and bindings[1] fourth as titleView.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.progressIndicator, 2);
    sViewsWithIds.put(R.id.progressPercent, 3);
    sViewsWithIds.put(R.id.txtView, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }
  /**
   * -1 before construction finishes; invalidateAll then sets 1, and executeBindings sets 0.
   */
  public long mDirtyFlags = -1L;

  public FragmentAsyncTaskDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentAsyncTaskDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[5]
        , (ProgressBar) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so lookups from the view return this instance, before the
    // first pass is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit marks everything dirty; requestRebind then asks the base class to
        // schedule a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings has run.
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
        // No view receives a value here; the pass only marks the binding clean.
        mDirtyFlags = 0L;
    }
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
