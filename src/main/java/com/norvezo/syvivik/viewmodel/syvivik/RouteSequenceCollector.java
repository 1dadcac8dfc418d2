/*
 * Passes each route sequence update to the view model state's onRefreshCurrentActiveMeterPosition
 * and completes at once without suspending; the collector holds no state besides that reference.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.RouteSequenceData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RouteSequenceCollector implements FlowCollector<RouteSequenceData> {

    public final SyviVikViewModelState syviVikState;

    public RouteSequenceCollector(SyviVikViewModelState syviVikState) {
        this.syviVikState = syviVikState;
    }

    @Override
    public Object emit(RouteSequenceData data, Continuation<? super Unit> continuation) {
        syviVikState.onRefreshCurrentActiveMeterPosition(data);
        return Unit.INSTANCE;
    }
}
