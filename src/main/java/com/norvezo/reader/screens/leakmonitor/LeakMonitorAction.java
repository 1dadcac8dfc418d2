/*
 * Binds a LeakMonitorActivity and an action code into a no-argument function for UI callbacks:
 * code 1 starts leak monitoring through the activity's view model, while code 0 and any other code
 * finish the activity. Every branch returns Unit.INSTANCE, so only the side effect matters to the
 * caller.
 */
package com.norvezo.reader.screens.leakmonitor;

import kotlin.Unit;

public final class LeakMonitorAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final LeakMonitorActivity activity;

    public LeakMonitorAction(LeakMonitorActivity leakMonitorActivity, int i) {
        this.action = i;
        this.activity = leakMonitorActivity;
    }

    @Override
    public final Object invoke() {
        LeakMonitorActivity leakMonitorActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LeakMonitorActivity.DEFAULT_METER_ID;
                leakMonitorActivity.finish();
                return Unit.INSTANCE;
            case 1:
                int i2 = LeakMonitorActivity.DEFAULT_METER_ID;
                leakMonitorActivity.getViewModel().startLeakMonitor();
                return Unit.INSTANCE;
            default:
                int i3 = LeakMonitorActivity.DEFAULT_METER_ID;
                leakMonitorActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
