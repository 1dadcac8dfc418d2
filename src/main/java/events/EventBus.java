/*
 * Declares subscribing and unsubscribing EventListener instances per Class, with one subscribe
 * overload that also takes an Executor.
 */
package events;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribe(Class<T> cls, EventListener eventListener);
    <T> void subscribe(Class<T> cls, Executor executor,
                       EventListener eventListener);
    <T> void unsubscribe(Class<T> cls, EventListener eventListener);
}
