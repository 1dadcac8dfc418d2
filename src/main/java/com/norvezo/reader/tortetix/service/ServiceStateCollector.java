package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.system.TorteTixState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Mirrors the bound service's reading state into the client's state flow.
public final class ServiceStateCollector implements FlowCollector {
    public final TorteTixServiceClient client;

    public ServiceStateCollector(TorteTixServiceClient client) {
        super();

        this.client = client;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // The cast fails on any emission that is not a TorteTixState.
        return emit((TorteTixState) value, $completion);
    }

    public final Object emit(TorteTixState state, Continuation<? super Unit> $completion) {
        // Each emitted state replaces the client's current value, and nothing is merged.
        client.mutableState.setValue(state);
        return Unit.INSTANCE;
    }
}
