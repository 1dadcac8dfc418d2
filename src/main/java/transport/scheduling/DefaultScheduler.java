/*
 * Hands each event to an executor thread, where the backend named in the transport context is
 * looked up, the event is decorated by that backend, and it is then stored and queued for work
 * inside one critical section. The caller learns the outcome only through the callback: null on
 * success, or the exception that stopped the work.
 */
package transport.scheduling;

import transport.EventData;
import transport.ScheduleResultListener;
import transport.SchedulerCallback;
import transport.TransportContext;
import transport.TransportRuntime;
import transport.backends.BackendRegistry;
import transport.backends.DecoratingBackend;
import transport.backends.TransportBackend;
import transport.scheduling.jobscheduling.WorkScheduler;
import transport.storage.EventStore;

import app.transaction.TransactionRunner;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Default scheduler implementation. Performs queue dispatching,
 * storing events to database and scheduling workers.
 */
public class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after TransportRuntime, not this class, so its output appears under that
     * logger's name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final TransactionRunner criticalSection;

    public DefaultScheduler(Executor executor,
                     BackendRegistry backendRegistry,
                     WorkScheduler workScheduler,
                     EventStore eventStore,
                     TransactionRunner criticalSection) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.criticalSection = criticalSection;
    }

    /**
     * Schedules event to work queue.
     *
     * @param transportContext describes the context in which event was transmitted.
     * @param eventData extra info that helps properly send event. See {@link DecoratingBackend}.
     * @param callback callback which informs about schedule result.
     */
    @Override
    public void schedule(TransportContext transportContext, EventData eventData, SchedulerCallback callback) {
        // schedule returns at once, and all work, including the backend lookup, runs later on the
        // executor thread.
        executor.execute(
                () -> {
                    try {
                        TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
                        // An unknown backend name goes to the callback as an
                        // IllegalArgumentException, and neither the store nor the work scheduler
                        // is touched.
                        if (backend == null) {
                            String message =
                                    String.format(
                                            "Transport backend '%s' is not registered",
                                            transportContext.getBackendName());
                            logger.warning(message);
                            ((ScheduleResultListener) callback).onSchedule(new IllegalArgumentException(message));
                            return;
                        }
                        // The backend must also implement DecoratingBackend; otherwise the cast
                        // throws and the catch block below reports that exception.
                        EventData decoratedEventData = ((DecoratingBackend) backend).decorate(eventData);
                        // Persisting the event and requesting work happen inside a single
                        // runCriticalSection call rather than as two separate steps.
                        criticalSection.runCriticalSection(
                                () -> {
                                    eventStore.persist(transportContext, decoratedEventData);
                                    workScheduler.schedule(transportContext, 1);
                                    return null;
                                });
                        ((ScheduleResultListener) callback).onSchedule(null);
                        return;
                    } catch (Exception e) {
                        String message = "Error scheduling event ";
                        logger.warning(message + e.getMessage());
                        ((ScheduleResultListener) callback).onSchedule(e);
                        return;
                    }
                });
    }
}
