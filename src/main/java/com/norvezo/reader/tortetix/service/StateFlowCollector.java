/*
 * Flow collector that handles each emitted TorteTixState in two steps: it first runs the client's
 * transponder-alert reduction on it, then publishes it to the client's mutable state.
 */
package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.system.TorteTixState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowCollector implements FlowCollector<TorteTixState> {
    public final TorteTixServiceClient client;

    public StateFlowCollector(TorteTixServiceClient torteTixServiceClient) {
        this.client = torteTixServiceClient;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(TorteTixState torteTixState, Continuation<? super Unit> continuation) {
        TorteTixServiceClient torteTixServiceClient = this.client;
        // This runs before setValue, so alert handling sees the new state while mutableState still
        // holds the previous one.
        TorteTixServiceClient._access$reduceTransponderAlerts(torteTixServiceClient, torteTixState);
        torteTixServiceClient.mutableState.setValue(torteTixState);
        // Returning Unit directly means the collector never suspends.
        return Unit.INSTANCE;
    }
}
