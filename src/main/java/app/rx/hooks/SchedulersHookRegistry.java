/*
 * Keeps one process-wide SchedulersHook in an atomic reference. The hook is either registered once
 * through registerSchedulersHook or, if none was registered, the shared default installed on the
 * first getSchedulersHook call. Registration must happen before that first read, and after reset a
 * new hook may be registered.
 */
package app.rx.hooks;

import java.util.concurrent.atomic.AtomicReference;

public final class SchedulersHookRegistry {
  public final AtomicReference<SchedulersHook> hookReference = new AtomicReference<SchedulersHook>();

  public static final SchedulersHookRegistry INSTANCE = new SchedulersHookRegistry();

  public static SchedulersHookRegistry getInstance()
  {
    return INSTANCE;
  }

  public SchedulersHookRegistry()
  {
  }

  public SchedulersHook getSchedulersHook()
  {
    if (hookReference.get() == null) {
      // we use SchedulersHook's default instance, which is stateless, so it is safe to have multiple such instances around
      SchedulersHook defaultInstance = SchedulersHook.getDefaultInstance();

      // The loop ends when this thread installs the default or sees that another thread already
      // set a hook.
      while (!hookReference.compareAndSet(null, defaultInstance)) {
        if (hookReference.get() != null) {
          break;
        }
      }
    }
    return hookReference.get();
  }

  public void registerSchedulersHook(SchedulersHook schedulersHook)
  {
    // Throws IllegalStateException if any hook is already present, including the default installed
    // lazily by getSchedulersHook.
    while (!hookReference.compareAndSet(null, schedulersHook)) {
      if (hookReference.get() != null) {
        throw new IllegalStateException("Another strategy was already registered: " + hookReference.get());
      }
    }
  }

  public void reset()
  {
    hookReference.set(null);
  }

}
