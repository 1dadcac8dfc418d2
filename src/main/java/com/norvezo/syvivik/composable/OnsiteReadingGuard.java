/*
 * Callback that either dispatches a progress-tracking action for a reading or sets a Boolean state
 * to true instead. The state is set only for an onsite reading whose date window excludes the
 * current time. The constructor used fixes the mode: state-first argument order gives mode 0 and
 * reading-first order gives mode 1. Mode 0 sets the flag to false and dispatches unconditionally.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;

import androidx.compose.runtime.MutableState;

import org.joda.time.base.AbstractInstant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.ProgressTrackingEvent;

public final class OnsiteReadingGuard implements Function0 {

    public final int mode;
    public final ProgressTrackingEvent reading;
    public final MutableState<Boolean> state;
    public final SyviVikDispatcher actionDispatcher;

    /**
     * Reading-first argument order selects mode 1, the date check, so swapping argument order at a
     * call site silently switches behaviour.
     */
    public OnsiteReadingGuard(
        ProgressTrackingEvent reading,
        MutableState<Boolean> state,
        SyviVikDispatcher actionDispatcher
    ) {
        this.mode = 1;
        this.reading = reading;
        this.state = state;
        this.actionDispatcher = actionDispatcher;
    }

    public OnsiteReadingGuard(
        MutableState<Boolean> state,
        SyviVikDispatcher actionDispatcher,
        ProgressTrackingEvent reading
    ) {
        this.mode = 0;
        this.state = state;
        this.actionDispatcher = actionDispatcher;
        this.reading = reading;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // The flag is reset before the dispatch, whatever the action later does.
                state.setValue(false);
                var action = new SyviVikAction.ProgressTracking(reading);
                actionDispatcher.asynchronouslyDispatch(action);
                return Unit.INSTANCE;
            }
            default: {
                // Example: an onsite reading with fromDate tomorrow makes fromDate.isAfterNow()
                // true, so only the flag is set. A null date on either end skips the check and
                // dispatches.
                AbstractInstant fromDate = reading.getFromDate();
                AbstractInstant toDate = reading.getToDate();
                // An onsite event outside its date range only raises the flag instead of dispatching
                if (reading.isOnsiteEvent() && fromDate != null && toDate != null
                        && (fromDate.isAfterNow() || toDate.isBeforeNow())) {
                    state.setValue(true);
                } else {
                    var action = new SyviVikAction.ProgressTracking(reading);
                    actionDispatcher.asynchronouslyDispatch(action);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
