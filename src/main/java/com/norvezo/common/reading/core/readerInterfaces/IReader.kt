package com.norvezo.common.reading.core.readerInterfaces

import android.os.RemoteException
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

/**
 * A reader is configured through initialize before any Bluetooth or read call; messageTag labels
 * its status messages.
 */
interface IReader : IWirelessReaderAction {
    /**
     * Status tag to use for messages from this reader.
     */
    val messageTag: String

    /**
     * Configure reader prior to use (see [WirelessReader]).
     */
    fun initialize(wirelessReader: WirelessReader)

    /**
     * Opens the bluetooth connection of a bluetooth reader.
     */
    @Throws(ReaderException::class)
    fun openBluetoothConnection(progressReporter: ProgressReporter?)

    /**
     * Closes the bluetooth connection of a bluetooth reader.
     */
    @Throws(ReaderException::class)
    fun closeBluetoothConnection()

    /**
     * No-op hooks by default, so readers without Bluetooth state to track need not override them.
     */
    fun onBluetoothConnectionOpened() {}
    fun onBluetoothConnectionClosed() {}

    /**
     * Collection methods the reader supports
     */
    val supportedCollectionMethods: List<CollectionMethod>

    /**
     * Transponder type the reader decodes
     */
    val transponderType: TransponderType

    /**
     * amrMode may be null when no vendor mode applies. Besides reader faults, this can fail on
     * remote service errors or thread interruption.
     */
    @Throws(ReaderException::class, RemoteException::class, InterruptedException::class)
    fun readSingleMeter(
        readingStatus: ReadingStatus,
        meter: Meter,
        collectionMethod: CollectionMethod,
        amrMode: AMRMode?,
        progressReporter: ProgressReporter
    ): Read
}
