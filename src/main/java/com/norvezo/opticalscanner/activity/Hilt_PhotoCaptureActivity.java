/*
 * Base activity that injects PhotoCaptureActivity's dependencies through a lazily created
 * ActivityComponentManager. The constructors register a context-available listener, so injection
 * runs when the activity receives its context, and the injected flag limits it to one run. After
 * super.onCreate, the saved state handle holder is fetched and, if it is invalid, given the
 * default view model creation extras. onDestroy clears the holder. The default view model factory
 * is wrapped by DefaultViewModelFactories.
 */
package com.norvezo.opticalscanner.activity;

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

public abstract class Hilt_PhotoCaptureActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The volatile field and componentManagerLock together give double-checked creation. The
     * unsynchronized read skips locking once the manager exists, and the second check inside the
     * lock stops two threads from each creating one.
     */
    private volatile ActivityComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();

    public Hilt_PhotoCaptureActivity() {
        _initHiltInternal();
    }

    public Hilt_PhotoCaptureActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PhotoCaptureActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per activity instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolders() {
        // Hilt 2.57: the holder is taken from the component manager only when the application holds a component
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to DefaultViewModelFactories.getActivityFactory
        // and returns whatever that produces.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a repeated context-available callback or a direct
        // call cannot inject twice. The unchecked cast requires the generated component to
        // implement PhotoCaptureActivity_GeneratedInjector; otherwise it throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PhotoCaptureActivity_GeneratedInjector) generatedComponent()).injectPhotoCaptureActivity((PhotoCaptureActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished, so the holder is set up for the created
        // activity.
        initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
