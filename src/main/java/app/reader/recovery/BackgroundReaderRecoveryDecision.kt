package app.reader.recovery

import com.norvezo.common.reading.core.exceptions.ReaderException

// Structured background reader recovery decision.
data class BackgroundReaderRecoveryDecision(
    val readerException: ReaderException,
    val shouldRetry: Boolean,
    val shouldBackoff: Boolean,
    val requiresReconnect: Boolean,
    val shouldCloseBluetoothConnection: Boolean,
    val shouldUnbindService: Boolean,
    val shouldSendStopReadCommand: Boolean
)
