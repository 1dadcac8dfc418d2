/*
 * Resolves a transponder row to a live reader and tries to connect that reader if it is
 * disconnected. It then hands the resulting connection status to a waiting coroutine. The task is
 * built with three parts: the connector that finds readers and maps statuses, the continuation to
 * resume, and the row to check. run does all of the work on whatever thread executes it. Any
 * failure is logged and reported as Disconnected, so the waiter gets a status unless it is no
 * longer active.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConnectionAttemptTask implements Runnable {
    public final BackgroundTransponderConnector connector;
    public final CancellableContinuationImpl continuation;
    public final TorteTixTransponderStatusRow transponder;

    public ConnectionAttemptTask(BackgroundTransponderConnector backgroundTransponderConnector, CancellableContinuationImpl cancellableContinuation, TorteTixTransponderStatusRow torteTixTransponderStatusRow) {
        this.connector = backgroundTransponderConnector;
        this.continuation = cancellableContinuation;
        this.transponder = torteTixTransponderStatusRow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundTransponderConnector connector = this.connector;
        TorteTixTransponderStatusRow transponder = this.transponder;
        Object result;
        // A throwable from the lookup, a status read or the connect call lands in the catch and
        // becomes a failed Result.
        try {
            Result.Companion companion = Result.Companion;
            WirelessReader reader = BackgroundTransponderConnector._access$findReader(connector, transponder);
            BackgroundTransponderConnectionStatus mapped;
            if (reader == null) {
                mapped = BackgroundTransponderConnectionStatus.Disconnected;
            } else if (reader.getStatus() != WirelessReaderStatus.Disconnected) {
                mapped = BackgroundTransponderConnector._access$toBackgroundConnectionStatus(connector, reader.getStatus());
            } else {
                // Only a disconnected reader gets a connection attempt
                reader.ensureBluetoothDeviceIsConnected(null);
                // Status is read again after the connect call, so the result reflects whatever the
                // reader reports once that call returns.
                mapped = BackgroundTransponderConnector._access$toBackgroundConnectionStatus(connector, reader.getStatus());
            }
            result = Result.constructor_impl(mapped);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable th2 = Result.exceptionOrNull_impl(result);
        if (th2 != null) {
            BackgroundTransponderConnector.logger.error("Background transponder connection attempt failed", th2);
            // A failure is replaced by Disconnected, so the cast below always receives a status
            // value.
            result = BackgroundTransponderConnectionStatus.Disconnected;
        }
        BackgroundTransponderConnectionStatus mapped = (BackgroundTransponderConnectionStatus) result;
        CancellableContinuationImpl cancellableContinuation = this.continuation;
        // A cancelled or already completed continuation is not resumed.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(Result.constructor_impl(mapped));
        }
    }
}
