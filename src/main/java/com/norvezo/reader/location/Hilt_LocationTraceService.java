/*
 * Base service that builds a Hilt service component manager lazily and injects the concrete
 * LocationTraceService from it in onCreate.
 */
package com.norvezo.reader.location;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationTraceService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock keeps the manager at a single instance when threads race.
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
     * Non-final, so a subclass can supply a different manager; it runs at most once, under the
     * lock.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The flag is set before injecting, so repeated calls inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((LocationTraceService_GeneratedInjector) generatedComponent()).injectLocationTraceService((LocationTraceService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Service.onCreate, so injected members are set before any later
        // onCreate code runs.
        inject();
        super.onCreate();
    }
}
