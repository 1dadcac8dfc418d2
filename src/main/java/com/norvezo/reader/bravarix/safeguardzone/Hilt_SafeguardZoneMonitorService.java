/*
 * Lazily builds one component manager per service and uses it to inject the service's fields once,
 * before Service.onCreate runs. componentManager and generatedComponent share that single manager,
 * and inject casts the component to the service's injector interface.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SafeguardZoneMonitorService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field is read outside the lock and checked again
    // inside, so concurrent callers create only one manager.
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
    // The flag turns every call after the first into a no-op.
    if (!injected) {
      injected = true;
      ((SafeguardZoneMonitorService_GeneratedInjector) generatedComponent())
          .injectSafeguardZoneMonitorService(UnsafeCasts.<SafeguardZoneMonitorService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the injected fields are set by the time
    // Service.onCreate runs.
    inject();
    super.onCreate();
  }
}
