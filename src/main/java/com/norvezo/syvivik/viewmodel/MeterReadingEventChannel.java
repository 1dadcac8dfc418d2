/*
 * Event channel that pairs each send method with a receive method returning a SharedFlow of the
 * same type, one pair for ExternalEvent and one for BroadcastMeterReadingScreenEvent.
 */
package com.norvezo.syvivik.viewmodel;

import kotlinx.coroutines.flow.SharedFlow;

public interface MeterReadingEventChannel {
    SharedFlow<ExternalEvent> receiveExternalEvent();

    SharedFlow<BroadcastMeterReadingScreenEvent> receiveMeterReadingScreenEvent();

    void sendExternalEvent(ExternalEvent externalEvent);

    void sendMeterReadingScreenEvent(BroadcastMeterReadingScreenEvent broadcastMeterReadingScreenEvent);
}
