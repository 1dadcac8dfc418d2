/*
 * Logs each active meter state it collects through the view model state's logger at info level,
 * appending the state's string form, then completes at once without suspending or passing the
 * state on.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActiveMeterStateLogger implements FlowCollector<DeferrableMeterReadingState> {

    public final SyviVikViewModelState syviVikState;

    public ActiveMeterStateLogger(SyviVikViewModelState syviVikState) {
        this.syviVikState = syviVikState;
    }

    @Override
    public Object emit(DeferrableMeterReadingState state, Continuation<? super Unit> continuation) {
        syviVikState.logger.info("New active meter state: " + state);
        return Unit.INSTANCE;
    }
}
