/*
 * Fans one proxied interface call out to every listener held by the EventListenerSupport, invoking
 * the same method and arguments on each in array order.
 */
package app.listeners;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.apache.commons.lang3.event.EventListenerSupport;

public final class ListenerInvocationHandler implements InvocationHandler {
  public final EventListenerSupport listenerSupport;

  public ListenerInvocationHandler(EventListenerSupport listenerSupport) {
    this.listenerSupport = listenerSupport;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    for (final Object listener : listenerSupport.getListeners()) {
      // A listener that throws ends the loop early.
      method.invoke(listener, args);
    }
    return null;
  }
}
