/*
 * Flow collector for transponder connection events. Any status other than Connected passes true to
 * suspend the in-progress reading for that transponder type, and Connected passes false. The meter
 * markers are then invalidated so they show the new state.
 */
package com.norvezo.reader.driveby.mvvm;

import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.reader.db.model.TransponderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransponderStatusCollector implements FlowCollector {
    public final MapBoxViewModel mapBoxViewModel;

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The untyped emit casts its argument, so emitting a different message type throws
        // ClassCastException.
        return emit((DriveByUpdateChannels.TransponderConnectionEventMessage) obj, continuation);
    }

    public final Object emit(DriveByUpdateChannels.TransponderConnectionEventMessage transponderConnectionEventMessage, Continuation<? super Unit> continuation) {
        boolean suspend = transponderConnectionEventMessage.getConnected() != WirelessReaderStatus.Connected;
        TransponderType transponderType = transponderConnectionEventMessage.getTransponderType();
        MapBoxViewModel viewModel = mapBoxViewModel;
        // The suspension state is updated before invalidation so the redraw reflects it.
        viewModel.suspendReadingInProgressForTransponder(transponderType, suspend);
        viewModel.invalidateMeterMarkers();
        return Unit.INSTANCE;
    }

    public TransponderStatusCollector(MapBoxViewModel mapBoxViewModel) {
        this.mapBoxViewModel = mapBoxViewModel;
    }
}
