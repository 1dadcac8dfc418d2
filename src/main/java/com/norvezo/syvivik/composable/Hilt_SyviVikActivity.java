/*
 * Base activity that wires Hilt dependency injection into SyviVikActivity. A context-available
 * listener registered in both constructors calls inject, which runs the injector once.
 * componentManager lazily builds a single ActivityComponentManager, which also supplies the
 * component and the saved-state holder. onCreate prepares that holder after super.onCreate, and
 * onDestroy clears it.
 */
package com.norvezo.syvivik.composable;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SyviVikActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked lazy creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    public Hilt_SyviVikActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity fires this listener inside super.onCreate, so injection finishes
        // before initSavedStateHandleHolder runs.
        this.addOnContextAvailableListener((Context context) -> this.inject());
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application hosts the component; otherwise it stays
        // null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = ((ActivityComponentManager) this.componentManager()).getSavedStateHandleHolder();
            // An invalid holder gets the activity's default ViewModel creation extras so
            // saved-state handles can be built.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Called at most once per activity by componentManager; subclasses may override it to supply a
     * different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids taking the lock after creation, and the
        // second check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this activity go through the Hilt
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SyviVikActivity_GeneratedInjector) this.generatedComponent()).injectSyviVikActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_SyviVikActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before initSavedStateHandleHolder, because super.onCreate triggers the listener
        // that performs injection.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not host the component, so clearing is skipped then.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
