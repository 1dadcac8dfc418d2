package com.norvezo.common.reading.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.masters.michaelrac.MichaelRacReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.readerInterfaces.IBindAndroidService
import com.norvezo.common.reading.core.readerInterfaces.IConfigureDateTime
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader
import com.norvezo.common.reading.core.readerInterfaces.IHasDriverVersion
import com.norvezo.common.reading.core.readerInterfaces.ILogsProvider
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.reading.core.readerInterfaces.ISendStopReadCommand
import com.norvezo.common.reading.core.readerInterfaces.ISpyReader
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.Version
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType
import org.slf4j.LoggerFactory

/**
 * One kind of radio reader (the [underlyingReader], which speaks the protocol) together with the
 * Bluetooth transponder paired for it, if any. It keeps the connection state, opens the connection
 * before each read and hands the optional abilities (driver versions, service binding, logs, spy,
 * date-time setting) on to the underlying reader when it has them.
 */
class WirelessReader(val underlyingReader: IReader) {

    /** The paired transponder this reader talks through; null when none of its type is paired. */
    @Volatile
    var transponder: Transponder? = null

    @Volatile
    private var currentStatus: WirelessReaderStatus = WirelessReaderStatus.Disconnected
    private val statusData = MutableLiveData(WirelessReaderStatus.Disconnected)

    /** The message of the last failed connection attempt, cleared once a connection opens. */
    @Volatile
    var connectionFatalError: String? = null
        private set

    /** True while a foreground read runs on this reader; background readers wait for it. */
    @Volatile
    var isBravaRixReading: Boolean = false
        private set

    /** The status of the read in progress, so it can be cancelled. */
    @Volatile
    private var currentReadingStatus: ReadingStatus? = null

    init {
        underlyingReader.initialize(this)
    }

    val status: WirelessReaderStatus
        get() = currentStatus

    /** The connection state as it changes, for observers on the main thread. */
    val statusUpdates: LiveData<WirelessReaderStatus>
        get() = statusData

    val messageTag: String
        get() = underlyingReader.messageTag

    val readerTransponderType: TransponderType?
        get() = underlyingReader.transponderType

    val isBridetra: Boolean
        get() = underlyingReader.transponderType == TransponderType.Bridetra

    val isRadianReader: Boolean
        get() = underlyingReader.transponderType == TransponderType.Itron

    val isMichaelRac: Boolean
        get() = underlyingReader is MichaelRacReader

    fun isDriveByReader(): Boolean = underlyingReader is IDriveByReader

    fun supports(collectionMethod: CollectionMethod): Boolean =
        underlyingReader.supportedCollectionMethods.contains(collectionMethod)

    private fun setStatus(status: WirelessReaderStatus) {
        currentStatus = status
        statusData.postValue(status)
    }

    /**
     * Opens the Bluetooth connection unless it is already open. A failure is kept in
     * [connectionFatalError] and thrown.
     */
    @Synchronized
    @Throws(ReaderException::class)
    fun ensureBluetoothDeviceIsConnected(progressReporter: ProgressReporter?) {
        if (currentStatus == WirelessReaderStatus.Connected) {
            return
        }
        if (transponder == null) {
            val error = ReaderException("No Bluetooth radio of type ${underlyingReader.transponderType} is paired")
            connectionFatalError = error.message
            throw error
        }
        setStatus(WirelessReaderStatus.Connecting)
        try {
            underlyingReader.openBluetoothConnection(progressReporter ?: NopProgressReporter())
        } catch (e: Exception) {
            val error = ReaderException.fromException(e)
            connectionFatalError = error.message
            setStatus(WirelessReaderStatus.Disconnected)
            throw error
        }
        connectionFatalError = null
        setStatus(WirelessReaderStatus.Connected)
        underlyingReader.onBluetoothConnectionOpened()
    }

    @Synchronized
    @Throws(ReaderException::class)
    fun closeBluetoothConnection() {
        if (currentStatus == WirelessReaderStatus.Disconnected) {
            return
        }
        setStatus(WirelessReaderStatus.Disconnecting)
        try {
            underlyingReader.closeBluetoothConnection()
        } finally {
            setStatus(WirelessReaderStatus.Disconnected)
            underlyingReader.onBluetoothConnectionClosed()
        }
    }

    /**
     * Reads one meter in the foreground: connects, then reads while [isBravaRixReading] holds off
     * the background readers.
     */
    @Throws(Exception::class)
    fun getRead(progressReporter: ProgressReporter, meter: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?): Read {
        ensureBluetoothDeviceIsConnected(progressReporter)
        val readingStatus = BravaRixReadingStatus(this, true)
        currentReadingStatus = readingStatus
        isBravaRixReading = true
        try {
            val read = underlyingReader.readSingleMeter(readingStatus, meter, collectionMethod, amrMode, progressReporter)
            readingStatus.throwIfReadingFailed()
            return read
        } finally {
            readingStatus.setIsReading(false)
            currentReadingStatus = null
            isBravaRixReading = false
        }
    }

    /**
     * Stops the read in progress, telling the device to stop when it can be told.
     */
    fun cancelRead() {
        val readingStatus = currentReadingStatus ?: return
        readingStatus.setIsReading(false)
        (underlyingReader as? ISendStopReadCommand)?.let {
            try {
                it.sendStopReadCommand()
            } catch (e: ReaderException) {
                log.warn("Could not stop reading on {}", messageTag, e)
            }
        }
    }

    /**
     * Reads every meter in range until drive-by reading stops; only for drive-by readers.
     */
    @Throws(ReaderException::class)
    fun getDriveByReads(progressReporter: ProgressReporter, readsCallbacks: GetReadsCallbacks) {
        val driveByReader = underlyingReader as? IDriveByReader
            ?: throw ReaderException("$messageTag does not read in drive-by")
        ensureBluetoothDeviceIsConnected(progressReporter)
        val readingStatus = DriveByReadingStatus(this, true)
        currentReadingStatus = readingStatus
        try {
            driveByReader.getReads(readingStatus, readsCallbacks)
            readingStatus.throwIfReadingFailed()
        } finally {
            currentReadingStatus = null
        }
    }

    fun getServiceBinder(): ServiceBinder? = (underlyingReader as? IBindAndroidService)?.getServiceBinder()

    /**
     * Binds the reader's driver service, for readers that use one.
     */
    @Throws(ReaderException::class)
    fun ensureServiceIsBound() {
        getServiceBinder()?.ensureServiceIsBound()
    }

    /** The installed driver's version, or null when the reader has no driver. */
    @Throws(Exception::class)
    fun getCurrentDriverVersion(): Version? = (underlyingReader as? IHasDriverVersion)?.getCurrentDriverVersion()

    @Throws(Exception::class)
    fun getAvailableDriverVersions(): List<DriverVersion> =
        (underlyingReader as? IHasDriverVersion)?.getAvailableDriverVersions() ?: emptyList()

    @Throws(ReaderException::class)
    fun getLogUris(): List<String> = (underlyingReader as? ILogsProvider)?.getLogUris() ?: emptyList()

    fun getLogsZipFolder(): String = (underlyingReader as? ILogsProvider)?.getLogsZipFolder() ?: messageTag

    /**
     * Sets the meter's clock; false when the reader cannot or the device refused.
     */
    @Throws(ReaderException::class)
    fun configureDateTime(meter: Meter, progressReporter: ProgressReporter?): Boolean {
        val configurer = underlyingReader as? IConfigureDateTime ?: return false
        ensureBluetoothDeviceIsConnected(progressReporter)
        return configurer.configureDateTime(meter, progressReporter)
    }

    fun addKeysForSpy(keys: List<ProductKey>): Boolean = (underlyingReader as? ISpyReader)?.addKeysForSpy(keys) ?: false

    fun stopSpy() {
        (underlyingReader as? ISpyReader)?.stopSpy()
    }

    companion object {
        private val log = LoggerFactory.getLogger(WirelessReader::class.java)

        /** The read of one meter, for deferred reading actions. */
        @JvmStatic
        @Throws(Exception::class)
        fun getReadForMeter(reader: WirelessReader, progressReporter: ProgressReporter, meter: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?): Read =
            reader.getRead(progressReporter, meter, collectionMethod, amrMode)

        @JvmStatic
        @Throws(Exception::class)
        fun runGetRead(reader: WirelessReader, progressReporter: ProgressReporter, meter: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?): Read =
            reader.getRead(progressReporter, meter, collectionMethod, amrMode)
    }
}
