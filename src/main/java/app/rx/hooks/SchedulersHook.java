package app.rx.hooks;

import rx.functions.Action0;
import rx.Scheduler;

/**
 * Hook to intercept the creation and execution of standard RxJava schedulers.
 */
public class SchedulersHook {

    /**
     * Holds a static reference to the default implementation so that it can be shared across all instances.
     */
    public static final SchedulersHook DEFAULT = new SchedulersHook();

    public static SchedulersHook getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * Invoked before an action is scheduled
     * for execution on a scheduler.
     *
     * @param action action to schedule
     * @return an action to schedule instead
     */
    public Action0 onSchedule(Action0 action) {
        // By default the action passes through unchanged.
        return action;
    }

    public Scheduler getMainThreadScheduler() {
        // By default no main-thread scheduler is supplied. Override this to provide one.
        return null;
    }

}
