/*
 * Turns each LiveData status change for one reader into a connection state through that reader,
 * and dispatches it from a launched worker rather than on the main thread that calls onChanged.
 */
package com.norvezo.reader.tortetix.transponder

import androidx.lifecycle.Observer
import background.reading.BackgroundTransponderConnectionReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.tortetix.runtime.BgrDispatch

internal class StatusObserver(
    private val dispatch: BgrDispatch,
    private val source: BackgroundTransponderConnectionReader
) : Observer<WirelessReaderStatus> {
    override fun onChanged(status: WirelessReaderStatus) {
        dispatch.launchWorker {
            dispatchTransponderConnection(source.toConnectionState(status.toConnectionStatus()))
        }
    }
}
