/*
 * Pairs a lifecycle owner with an observer so that a Compose disposable effect can detach that
 * observer when it is disposed.
 */
package com.norvezo.ui.maps;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleEventObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override
    public void dispose() {
        // Looks up the owner's lifecycle when dispose runs and removes the stored observer
        // instance from it.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
