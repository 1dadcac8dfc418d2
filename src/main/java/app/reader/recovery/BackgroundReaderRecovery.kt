/*
 * Turns a caught exception into one fixed set of recovery flags, then carries out the side effects
 * those flags enable. decideBackgroundReaderRecovery normalizes the exception through
 * ReaderException.fromException and maps its recovery mode to a BackgroundReaderRecoveryDecision.
 * applyBackgroundReaderRecoveryActions takes that decision plus caller-supplied callbacks. The
 * caller must act on the retry, backoff and reconnect flags itself.
 */
package app.reader.recovery

import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode

// Applies recovery side effects described by a decision; failures of each action are ignored.
fun applyBackgroundReaderRecoveryActions(
    decision: BackgroundReaderRecoveryDecision,
    closeBluetoothConnection: (() -> Unit)?,
    unbindService: (() -> Unit)?,
    sendStopReadCommand: (() -> Unit)?
) {
    // Actions run in this order: close Bluetooth, unbind, send stop-read. Each has its own
    // runCatching, so a throwing action does not stop the next, and a null callback is simply
    // skipped.
    if (decision.shouldCloseBluetoothConnection) {
        runCatching { closeBluetoothConnection?.invoke() }
    }
    if (decision.shouldUnbindService) {
        runCatching { unbindService?.invoke() }
    }
    if (decision.shouldSendStopReadCommand) {
        runCatching { sendStopReadCommand?.invoke() }
    }
}

fun decideBackgroundReaderRecovery(exception: Exception): BackgroundReaderRecoveryDecision {
    val readerException = ReaderException.fromException(exception)

    // There is no else branch, so a new recovery mode will not compile until it gets its own
    // decision here.
    return when (readerException.readerRecoveryMode) {
        // Ignore retries at once, with no backoff and no side effects.
        ReaderRecoveryMode.Ignore -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = true,
            shouldBackoff = false,
            requiresReconnect = false,
            shouldCloseBluetoothConnection = false,
            shouldUnbindService = false,
            shouldSendStopReadCommand = false
        )

        // AbortCommand is the only mode that sets shouldRetry to false.
        ReaderRecoveryMode.AbortCommand -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = false,
            shouldBackoff = false,
            requiresReconnect = false,
            shouldCloseBluetoothConnection = false,
            shouldUnbindService = false,
            shouldSendStopReadCommand = false
        )

        ReaderRecoveryMode.Retry -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = true,
            shouldBackoff = true,
            requiresReconnect = false,
            shouldCloseBluetoothConnection = false,
            shouldUnbindService = false,
            shouldSendStopReadCommand = false
        )

        // This is the only mode that unbinds the service. In every mode, requiresReconnect is true
        // exactly when the Bluetooth connection is closed.
        ReaderRecoveryMode.ReconnectDriverBinding -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = true,
            shouldBackoff = true,
            requiresReconnect = true,
            shouldCloseBluetoothConnection = true,
            shouldUnbindService = true,
            shouldSendStopReadCommand = false
        )

        // Same as the driver-binding case, except the service stays bound.
        ReaderRecoveryMode.ReconnectBluetooth -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = true,
            shouldBackoff = true,
            requiresReconnect = true,
            shouldCloseBluetoothConnection = true,
            shouldUnbindService = false,
            shouldSendStopReadCommand = false
        )

        // This is the only mode that sends the stop-read command, and it keeps the connection.
        ReaderRecoveryMode.SendStopReadCommand -> BackgroundReaderRecoveryDecision(
            readerException = readerException,
            shouldRetry = true,
            shouldBackoff = true,
            requiresReconnect = false,
            shouldCloseBluetoothConnection = false,
            shouldUnbindService = false,
            shouldSendStopReadCommand = true
        )
    }
}
