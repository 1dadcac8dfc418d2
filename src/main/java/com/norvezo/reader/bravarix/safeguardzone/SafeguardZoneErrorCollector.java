/*
 * Counts load errors: each Unit the flow emits, whatever its origin, makes the service's safeguard
 * zone service record one error.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Records a safeguard zone load error for each emitted value. */
public final class SafeguardZoneErrorCollector implements FlowCollector {
    public final SafeguardZoneMonitorService service;

    public SafeguardZoneErrorCollector(SafeguardZoneMonitorService svc) {
        this.service = svc;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow carries anything other than Unit.
        return emit((Unit) value, continuation);
    }

    public final Object emit(Unit value, Continuation<? super Unit> continuation) {
        this.service.getSafeguardZoneService().recordSafeguardZoneLoadError();
        // Returns Unit.INSTANCE directly, so this collector never suspends.
        return Unit.INSTANCE;
    }
}
