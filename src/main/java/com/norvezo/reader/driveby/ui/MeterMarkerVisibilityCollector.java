/*
 * Flow collector that reacts to each Unit emission by recomputing meter marker visibility on the
 * drive-by activity.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Refreshes meter marker visibility each time the filters change.
public final class MeterMarkerVisibilityCollector implements FlowCollector {
    public final DriveByActivity activity;

    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Unit) value, continuation);
    }

    /**
     * Completes without suspending and returns Unit; the emitted value carries no data, so only
     * the fact of an emission matters.
     */
    public final Object emit(Unit unit, Continuation<? super Unit> $completion) {
        DriveByActivity._access$refreshMeterMarkerVisibilityFromFilters(this.activity);
        return Unit.INSTANCE;
    }

    public MeterMarkerVisibilityCollector(DriveByActivity driveByActivity) {
        this.activity = driveByActivity;
    }
}
