/*
 * Holds an event as a Class type plus a payload in final fields; the constructor runs both through
 * G_2.checkNotNull before storing them.
 */
package events;

import i6.G_2;

public class BusEvent {
    public final Class type;
    public final Object payload;

    public BusEvent(Class<Object> type, Object payload) {
        this.type = G_2.checkNotNull(type);
        this.payload = G_2.checkNotNull(payload);
    }

    public Object getPayload() {
        return payload;
    }

    public Class<Object> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
