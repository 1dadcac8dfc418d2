/*
 * Builds, on each call, a state flow of booleans that follows the drive-by service's reading
 * status. A collector launched in the SystemEventService coroutine scope keeps it updated.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.reading.core.DriveByService;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DriveByReadingStateFactory implements Function0<Object> {
    public final SystemEventService systemEventService;

    public DriveByReadingStateFactory(SystemEventService systemEventService) {
        this.systemEventService = systemEventService;
    }

    // Mirrors the drive-by service's reading status into a state flow in the service's scope.
    @Override
    public final Object invoke() {
        // Holds false until the status flow emits its first value, so readers always get a
        // Boolean.
        MutableStateFlow readingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The collector runs until that scope is cancelled, and each invoke launches another one
        // with its own state flow.
        FlowKt.launchIn(FlowKt.onEach(DriveByService.driveByServiceReadingStatus.isReadingFlow(), new SystemEventService$_driveByServiceReading$2$1(readingState, null)), this.systemEventService.coroutineScope);
        return readingState;
    }
}
