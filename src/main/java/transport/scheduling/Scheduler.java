package transport.scheduling;

import transport.EventData;
import transport.SchedulerCallback;
import transport.TransportContext;

/**
 * This interface should be implemented by schedulers to add events to work queue.
 */
public interface Scheduler {

    /**
     * Called to add event to work queue.
     *
     * @param transportContext describes the context in which event was transmitted.
     * @param eventData extra info that helps properly send event. See {@link DecoratingBackend}.
     * @param callback this will be called when event is scheduled.
     */
    void schedule(TransportContext transportContext, EventData eventData, SchedulerCallback callback);
}
