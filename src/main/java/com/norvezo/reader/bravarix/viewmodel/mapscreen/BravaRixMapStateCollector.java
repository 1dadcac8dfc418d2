/*
 * Flow collector that ignores the emitted route sequence value itself and uses each emission only
 * as a trigger for BravaRixMapState.updatePinVisibility.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.domain.RouteSequenceData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Updates the visibility of the map pins whenever route sequence data is emitted.
 */
public final class BravaRixMapStateCollector implements FlowCollector<RouteSequenceData> {

    public final BravaRixMapState mapState;

    public BravaRixMapStateCollector(BravaRixMapState mapState) {
        this.mapState = mapState;
    }

    @Override
    public Object emit(RouteSequenceData value, Continuation<? super Unit> $completion) {
        Object object = mapState.updatePinVisibility($completion);
        // Passes the suspended marker upward unchanged so the flow waits for the update to finish;
        // any other return becomes Unit.
        return (object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object : Unit.INSTANCE);
    }
}
