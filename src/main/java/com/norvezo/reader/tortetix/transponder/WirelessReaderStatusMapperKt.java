/*
 * Converts a reader's status into the domain connection status shown for background transponders.
 */
package com.norvezo.reader.tortetix.transponder;

import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;

import kotlin.NoWhenBranchMatchedException;

public abstract class WirelessReaderStatusMapperKt {
    public static final BackgroundTransponderConnectionStatus toBackgroundTransponderConnectionStatus(WirelessReaderStatus status) {
        switch (status) {
            case Connecting:
                return BackgroundTransponderConnectionStatus.Connecting;
            case Connected:
                return BackgroundTransponderConnectionStatus.Connected;
            // Disconnecting counts as Disconnected, so a reader that is shutting down its link
            // already reports as disconnected. Any status not listed throws
            // NoWhenBranchMatchedException.
            case Disconnecting:
            case Disconnected:
                return BackgroundTransponderConnectionStatus.Disconnected;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
