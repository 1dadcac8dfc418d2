/*
 * Lazily builds one ActivityComponentManager per instance and shares it between field injection,
 * generatedComponent() and the SavedStateHandleHolder. The holder is fetched in onCreate and
 * cleared in onDestroy. The default view-model factory is routed through
 * DefaultViewModelFactories, with the superclass factory passed along.
 */
package com.norvezo.reader.bravarix;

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

/**
 * Owns this activity's component manager and injects BravaRixActivity's fields exactly once, as soon
 * as a context is available.
 */
public abstract class Hilt_BravaRixActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject(), so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    public Hilt_BravaRixActivity() {
        _initHiltInternal();
    }

    public Hilt_BravaRixActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    // Injects as soon as a context becomes available
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BravaRixActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default view-model creation extras; a
            // valid holder keeps what it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Non-final, so a subclass may supply another manager. componentManager() calls this at most
     * once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a re-entrant call does nothing. The cast assumes this
     * object is a BravaRixActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BravaRixActivity_GeneratedInjector) generatedComponent())
                    .injectBravaRixActivity((BravaRixActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is not yet set while the superclass's own
        // onCreate work executes.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists. The second check inside the
        // lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
