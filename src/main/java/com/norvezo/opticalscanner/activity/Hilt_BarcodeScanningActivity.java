/*
 * Base activity that wires BarcodeScanningActivity into Hilt. It lazily creates one
 * ActivityComponentManager and injects the subclass once a context is available. It also sends
 * default ViewModel creation through Hilt's activity factory and ties a SavedStateHandleHolder to
 * onCreate and onDestroy. generatedComponent, inject and initSavedStateHandleHolder all go through
 * that one component manager.
 */
package com.norvezo.opticalscanner.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BarcodeScanningActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_BarcodeScanningActivity() {
      this._initHiltInternal();
   }

   public Hilt_BarcodeScanningActivity(int contentLayoutId) {
      super(contentLayoutId);
      this._initHiltInternal();
   }

   /**
    * Both constructors call this, so injection runs when the activity's context becomes available,
    * not in the constructor.
    */
   private void _initHiltInternal() {
      this.addOnContextAvailableListener(
            new OnContextAvailableListener() {
               @Override
               public void onContextAvailable(@NonNull Context context) {
                  Hilt_BarcodeScanningActivity.this.inject();
               }
            }
      );
   }

   /**
    * Runs only when the application hosts a Hilt component; otherwise the holder stays null, which
    * onDestroy checks. An invalid holder is given the activity's default ViewModel creation
    * extras.
    */
   private void initSavedStateHandleHolder() {
      if (getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder
               = componentManager().getSavedStateHandleHolder();
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @NonNull
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @NonNull
   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The injected flag turns repeated calls into no-ops; the cast relies on this object being a
    * BarcodeScanningActivity.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((BarcodeScanningActivity_GeneratedInjector) this.generatedComponent())
               .injectBarcodeScanningActivity(
                     UnsafeCasts.<BarcodeScanningActivity>unsafeCast(this));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, by which point ComponentActivity has dispatched the
      // context-available listener and injection is done.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null check under the lock stops two threads from creating two managers.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
