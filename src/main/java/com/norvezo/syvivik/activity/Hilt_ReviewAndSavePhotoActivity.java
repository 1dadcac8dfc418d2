/*
 * Hilt base activity for ReviewAndSavePhotoActivity. Its constructors register a listener that
 * calls inject once the context is available, and inject casts the lazily built activity component
 * to the generated injector and injects the subclass a single time. After super.onCreate, a
 * SavedStateHandleHolder is taken from the component manager and given creation extras when
 * invalid; onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.norvezo.syvivik.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReviewAndSavePhotoActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager. It is volatile so the double-checked lock publishes a
     * complete object.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated monitor for creating the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a repeated inject does nothing.
     */
    private boolean injected = false;
    /**
     * Null when the application is not a GeneratedComponentManager. onDestroy checks for this.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ReviewAndSavePhotoActivity() {
        _initHiltInternal();
    }

    public Hilt_ReviewAndSavePhotoActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires inside ComponentActivity's onCreate, so injection comes before the
        // subclass code that follows super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ReviewAndSavePhotoActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it gets the default creation extras. A valid
            // holder is left as is.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Overridable hook; componentManager calls it only when no manager exists yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Fast path without locking once the manager exists. The inner check keeps creation to one
        // instance under a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels get injected dependencies, and other ViewModels go through the wrapped
        // framework factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector runs, which also blocks re-entry while it runs.
        if (!this.injected) {
            this.injected = true;
            ((ReviewAndSavePhotoActivity_GeneratedInjector) generatedComponent()).injectReviewAndSavePhotoActivity((ReviewAndSavePhotoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, where the context listener has already injected and extras
        // exist.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only a holder that onCreate actually obtained.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
