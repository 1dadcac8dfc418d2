/*
 * Sends reading-screen and external events; only external events can be read back, as a
 * SharedFlow.
 */
package com.norvezo.syvivik.viewmodel;

import kotlinx.coroutines.flow.SharedFlow;

public interface ExternalEventChannel {
    void sendMeterReadingScreenEvent(ReadingScreenEvent event);
    void sendExternalEvent(ExternalEvent event);
    SharedFlow<ExternalEvent> receiveExternalEvent();
}
