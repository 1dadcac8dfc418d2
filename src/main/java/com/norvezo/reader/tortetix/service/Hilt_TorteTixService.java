/*
 * Base class for TorteTixService that builds its Hilt service component on first use and injects
 * the service's fields once, from onCreate.
 */
package com.norvezo.reader.tortetix.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TorteTixService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once set,
    // and the second check inside the lock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so any later call returns without injecting again.
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // TorteTixService extends Hilt_TorteTixService
      ((TorteTixService_GeneratedInjector) generatedComponent()).injectTorteTixService(UnsafeCasts.<TorteTixService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so the fields are set before Service.onCreate and any code that runs
    // after it.
    inject();
    super.onCreate();
  }
}
