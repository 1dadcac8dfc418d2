/*
 * Bridges a Kotlin flow into the client. Each arrival the flow emits is re-emitted into the
 * client's mutable arrivals flow, and that emit's result is returned, so a suspension there
 * suspends this collector too.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import com.norvezo.domain.SafeguardZoneArrival;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Forwards arrivals through to the service client. */
public final class SafeguardZoneArrivalCollector implements FlowCollector {
    public final SafeguardZoneMonitorServiceClient client;

    public SafeguardZoneArrivalCollector(SafeguardZoneMonitorServiceClient client) {
        this.client = client;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow carries anything other than a
        // SafeguardZoneArrival.
        return emit((SafeguardZoneArrival) value, continuation);
    }

    public final Object emit(SafeguardZoneArrival arrival, Continuation<? super Unit> continuation) {
        return this.client.getMutableArrivals$app().emit(arrival, continuation);
    }
}
