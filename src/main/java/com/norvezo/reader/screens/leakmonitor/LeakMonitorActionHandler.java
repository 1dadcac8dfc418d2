/*
 * Wraps one of the activity's screen actions as a no-argument function for click handlers; the
 * actionId given at construction chooses the action.
 */
package com.norvezo.reader.screens.leakmonitor;

import kotlin.Unit;

/* Action 1 starts the leak monitor; any other action closes the screen. */
public final class LeakMonitorActionHandler implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final LeakMonitorActivity activity;

    public LeakMonitorActionHandler(LeakMonitorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Id 0 is the close action that NavigationIconLambda creates; it has the same effect
            // as the default branch.
            case 0:
                this.activity.finish();
                Unit finished = Unit.INSTANCE;
                return finished;
            case 1:
                // Starting goes through the view model reached by the activity's accessor, not
                // through the activity itself.
                LeakMonitorActivity._access$getViewModel(this.activity).startLeakMonitor();
                Unit started = Unit.INSTANCE;
                return started;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
