/*
 * Maps the inflated offline manager view tree into a ten-slot array, hands the typed views to the
 * abstract parent, and wraps the included loading_frame layout as a nested LoadingFrameBinding. A
 * dirty-flag word, guarded by synchronized blocks, records a view model change (bit 0x1) or a full
 * invalidate (bit 0x2). executeBindings reads and clears that word, passes the view model to the
 * nested binding's setVm, and then runs the nested binding's own pending work. The view model is
 * observed through slot 0, so its property changes also mark the word dirty.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.offlinemode.OfflineMapsViewModel;

import org.maplibre.android.maps.MapView;

public class ActivityOfflineManagerBindingImpl extends ActivityOfflineManagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots are reserved. Index 0 is the outer CoordinatorLayout, 1 is the container of the
    // include, 2 is the included loading frame binding, and 3 through 9 are the id-bearing views
    // listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The loading_frame layout sits inside slot 1, and its binding is stored in slot 2.
    sIncludes.setIncludes(1, 
            new String[]{"loading_frame"},
            new int[]{2},
            new int[]{R.layout.loading_frame});
    // Pairs each view id with its slot in the bindings array. For example, R.id.map goes to slot
    // 5, which the constructor casts to MapView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.map, 5);
    sViewsWithIds.put(R.id.composeView, 6);
    sViewsWithIds.put(R.id.bottomNavigation, 7);
    sViewsWithIds.put(R.id.download, 8);
    sViewsWithIds.put(R.id.list, 9);
  }

  @NonNull
  public final LoadingFrameBinding mboundView2;

  public ActivityOfflineManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root view and returns the filled array that the private constructor
      // consumes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityOfflineManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts must follow the parent constructor's parameter order. For instance, slot 1, the
      // include container, becomes the RelativeLayout field named root.
      super(bindingComponent, root
          , (AppBarLayout) bindings[3]
          , (LinearLayout) bindings[7]
          , (ComposeView) bindings[6]
          , (AppCompatButton) bindings[8]
          , (AppCompatButton) bindings[9]
          , (MapView) bindings[5]
          , (RelativeLayout) bindings[1]
          , (Toolbar) bindings[4]
          );
      ((CoordinatorLayout) bindings[0]).setTag(null);
      // The nested binding is kept in its own field and registered as contained, so invalidation
      // and pending checks can be forwarded to it.
      this.mboundView2 = (LoadingFrameBinding) bindings[2];
      setContainedBinding(this.mboundView2);
      // this.root is the RelativeLayout field. The bare root on the next line is the constructor's
      // View parameter, which shadows that field.
      this.root.setTag(null);
      setRootTag(root);
      // Replaces the field's all-ones initial value with 0x2. The first binding pass then pushes
      // the view model, still null at this point, into the loading frame.
      this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Bit 0x2 marks a full invalidate and is kept apart from 0x1, which records a view
              // model change.
              mDirtyFlags = 0x2L;
      }
      // The nested binding is invalidated as well, so its own views refresh on the next pass.
      mboundView2.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work can sit in the nested binding even when this binding's flags are clear.
      if (mboundView2.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 34 is the one variable id this binding accepts. Any other id leaves the binding unchanged
      // and returns false.
      if (34 == variableId) {
          setOfflineMapViewModel((OfflineMapsViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setOfflineMapViewModel(@Nullable OfflineMapsViewModel OfflineMapViewModel) {
    // Moves observation from the previous view model to the new one in slot 0, so property changes
    // on it reach onFieldChange.
    updateRegistration(0, OfflineMapViewModel);
    this.mOfflineMapViewModel = OfflineMapViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 34 that setVariable checks.
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOfflineMapViewModel((OfflineMapsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOfflineMapViewModel(OfflineMapsViewModel OfflineMapViewModel, int fieldId) {
    // field id 0 stands for a change of any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true reports the change as relevant, so the base class schedules a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change made during this pass sets fresh flags
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OfflineMapsViewModel offlineMapViewModel = mOfflineMapViewModel;

    // 0x3 covers both bits. After invalidateAll the flags are 0x2, and after a setter call they
    // are 0x1; either one refreshes the nested view model.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView2.setVm(offlineMapViewModel);
    }
    // Runs the nested binding's pending bindings in this same pass, even when no flag here was
    // set.
    executeBindingsOn(mboundView2);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
