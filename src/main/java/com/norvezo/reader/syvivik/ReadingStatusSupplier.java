/*
 * An ActionCallback that picks its result by id: 0 returns a drive-by reading state flow for a
 * SystemEventService target, and any other id returns the radio reading job of a
 * FinalizeRfctConfiguration target.
 */
package com.norvezo.reader.syvivik;

import callbacks.ActionCallback;
import com.norvezo.common.reading.core.DriveByService;
import app.garralin.FinalizeRfctConfiguration;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReadingStatusSupplier implements ActionCallback {
    public final int id;
    public final Object target;

    public ReadingStatusSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object target = this.target;
        // The target is cast according to id, so a target of the wrong type for its id fails with
        // ClassCastException.
        switch (id) {
            case 0:
                // Mirrors the drive-by reading status into a state flow on the service's scope
                MutableStateFlow readingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                // launchIn returns at once without waiting, so readingState is returned still
                // holding FALSE; the onEach handler is given it for later emissions, and
                // collection ends with the target's scope.
                FlowKt.launchIn(FlowKt.onEach(DriveByService.driveByServiceReadingStatus.isReadingFlow(), new SystemEventService$_driveByServiceReading$2$1(readingState, null)), ((SystemEventService) target).scope);
                return readingState;
            default:
                GarraLinModule.Companion companion = GarraLinModule.Companion;
                return ((FinalizeRfctConfiguration) target).getRadioReadingJob();
        }
    }
}
