package com.norvezo.reader.tortetix.transponder

import androidx.lifecycle.LiveData
import background.reading.BackgroundTransponderConnectionReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionState
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus

/**
 * Status changes of the reader's connection; the tracker observes them on the main thread.
 */
internal val BackgroundTransponderConnectionReader.readerStatusLiveData: LiveData<WirelessReaderStatus>?
    get() = wirelessReader.statusUpdates

/**
 * A reader that is disconnecting already counts as disconnected.
 */
internal fun WirelessReaderStatus.toConnectionStatus(): BackgroundTransponderConnectionStatus =
    when (this) {
        WirelessReaderStatus.Connecting -> BackgroundTransponderConnectionStatus.Connecting
        WirelessReaderStatus.Connected -> BackgroundTransponderConnectionStatus.Connected
        WirelessReaderStatus.Disconnecting,
        WirelessReaderStatus.Disconnected,
        -> BackgroundTransponderConnectionStatus.Disconnected
    }

/**
 * The reader's own status provider wins (Norvovia tracks its connection itself); otherwise the
 * wireless reader's status is used.
 */
internal fun BackgroundTransponderConnectionReader.connectionStatus(): BackgroundTransponderConnectionStatus =
    connectionStatusProvider?.invoke() ?: wirelessReader.status.toConnectionStatus()

internal fun BackgroundTransponderConnectionReader.toConnectionState(
    status: BackgroundTransponderConnectionStatus,
): BackgroundTransponderConnectionState {
    val transponder = wirelessReader.transponder
    return BackgroundTransponderConnectionState(
        transponderType = transponderType,
        transponderName = transponder?.name.orEmpty(),
        transponderMacAddress = transponder?.macaddress,
        transponderTypeName = transponder?.transponderType?.name ?: transponderType.name,
        connectionStatus = status,
    )
}
