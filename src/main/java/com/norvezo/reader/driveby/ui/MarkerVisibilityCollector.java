/*
 * Collects a flow of Unit signals and, on each emission, makes DriveByActivity refresh meter
 * marker visibility from its filters; the emitted value is ignored and emit returns without
 * suspending.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MarkerVisibilityCollector implements FlowCollector<Unit> {
    public final DriveByActivity activity;

    public MarkerVisibilityCollector(DriveByActivity driveByActivity) {
        this.activity = driveByActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Unit unit, Continuation<? super Unit> continuation) {
        DriveByActivity._access$refreshMeterMarkerVisibilityFromFilters(this.activity);
        return Unit.INSTANCE;
    }
}
