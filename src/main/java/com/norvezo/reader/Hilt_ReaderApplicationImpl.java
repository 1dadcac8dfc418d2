/*
 * Base application class that builds the singleton dependency component from the application
 * context and injects the concrete application into it before the parent's onCreate runs.
 */
package com.norvezo.reader;

import com.norvezo.common.ReaderApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReaderApplicationImpl extends ReaderApplication implements GeneratedComponentManagerHolder {
  /**
   * The supplier is only invoked by the manager when the component is first requested, with this
   * application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerReaderApplicationImpl_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_ReaderApplicationImpl.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  public void hiltInternalInject() {
    // The flag keeps injection to a single run, even if this method is called again.
    if (!injected) {
      injected = true;
      ((ReaderApplicationImpl_GeneratedInjector) generatedComponent()).injectReaderApplicationImpl(UnsafeCasts.<ReaderApplicationImpl>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting first means injected fields are set before the parent's startup code can use them.
    hiltInternalInject();
    super.onCreate();
  }
}
