/*
 * Declares a single publish operation that accepts a BusEvent.
 */
package events;

public interface EventPublisher {
    void publish(BusEvent busEvent);
}
