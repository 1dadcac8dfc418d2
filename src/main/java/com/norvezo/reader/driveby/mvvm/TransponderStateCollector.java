/*
 * Flow collector for transponder connection events. For each event it passes a suspend flag for
 * the event's transponder type to the map view model, then invalidates the meter markers.
 */
package com.norvezo.reader.driveby.mvvm;

import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.reader.db.model.TransponderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransponderStateCollector implements FlowCollector {
    public final MapBoxViewModel viewModel;

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((DriveByUpdateHub.TransponderConnectionEventMessage) obj, continuation);
    }

    public final Object emit(DriveByUpdateHub.TransponderConnectionEventMessage transponderConnectionEventMessage, Continuation<? super Unit> continuation) {
        boolean z;
        // The flag is true for every status other than Connected, so only a Connected event passes
        // false.
        if (transponderConnectionEventMessage.getConnected() != WirelessReaderStatus.Connected) {
            z = true;
        } else {
            z = false;
        }
        TransponderType transponderType = transponderConnectionEventMessage.getTransponderType();
        MapBoxViewModel mapBoxViewModel = this.viewModel;
        MapBoxViewModel._access$suspendReadingInProgressForTransponder(mapBoxViewModel, transponderType, z);
        // Markers are invalidated after the flag is applied, so the invalidation follows the new
        // state.
        mapBoxViewModel.invalidateMeterMarkers();
        return Unit.INSTANCE;
    }

    public TransponderStateCollector(MapBoxViewModel mapBoxViewModel) {
        this.viewModel = mapBoxViewModel;
    }
}
