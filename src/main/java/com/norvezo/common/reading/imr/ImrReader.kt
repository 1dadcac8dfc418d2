/*
 * Reads meters through the IMR radio service. openBluetoothConnection binds the shared service
 * connection, creates a radio that reports to RadioCallbacks, and connects it to the transponder.
 * getReads then starts reading and blocks while packets arrive on RadioCallbacks, which matches
 * each MIU to a route item, parses the packet into a Read and hands it to the current callbacks in
 * the background. readSingleMeter wraps getReads with a deadline for one meter, and
 * closeBluetoothConnection disconnects and drops the radio.
 */
package com.norvezo.common.reading.imr

import Itron.Mobile.Radio.AndroidService.ICommandResult
import Itron.Mobile.Radio.AndroidService.IPacket
import Itron.Mobile.Radio.AndroidService.IRadio
import Itron.Mobile.Radio.AndroidService.IRadioCallbacks
import android.os.RemoteException
import app.db.RouteItem
import com.google.common.collect.Lists
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.miu.IMRMiu
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.IServiceConnection
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.ServiceBinder
import com.norvezo.common.reading.core.SingleMeterReadCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.core.readerInterfaces.IBindAndroidService
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ImrReader : IReader, IBindAndroidService {
    private val imrDriverConnection = ImrDriverServiceConnection.instance

    private var wirelessReader: WirelessReader? = null
    private val radioCallbacks = RadioCallbacks()
    private var radio: IRadio? = null
    private var useBLE = false

    //region IBindAndroidService implementation
    override fun getServiceConnection(): IServiceConnection? {
        return imrDriverConnection
    }

    override fun getServiceBinder(): ServiceBinder? {
        return imrDriverConnection.serviceBinder
    }
    //endregion

    //region IReader implementation
    override val supportedCollectionMethods: List<CollectionMethod> get() {
        return Lists.newArrayList(CollectionMethod.ItronMobileRadio)
    }

    override val messageTag: String get() {
        return "Imr"
    }

    override val transponderType: TransponderType get() {
        return TransponderType.Imr
    }

    /**
     * Must run before readSingleMeter, which dereferences wirelessReader with !!.
     */
    override fun initialize(wirelessReader: WirelessReader) {
        this.wirelessReader = wirelessReader
    }

    @Throws(ReaderException::class, RemoteException::class, InterruptedException::class)
    override fun readSingleMeter(readingStatus: ReadingStatus, meter: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?, progressReporter: ProgressReporter): Read {
        val result = Result.empty<Read, ReaderException>()

        // Used as the overall deadline for getReads: 60 seconds from now, so the poll loop runs
        // for at most about 600 sleeps of 100 ms.
        val batteryTestTimeout = DateTime.now().plusSeconds(DEFAULT_READ_TIMEOUT)
        // The radio must be connected before getReads, which calls startRead on it with !!.
        wirelessReader!!.ensureBluetoothDeviceIsConnected(progressReporter)
        // Not drive-by, so the loop in getReads honours the deadline; the callbacks are given
        // result to fill.
        getReads(readingStatus, batteryTestTimeout, SingleMeterReadCallbacks(readingStatus, meter.mid, result), false)

        // If nothing was put into result before getReads returned, this throws the timeout
        // exception built for the meter.
        return result.getValueOrThrow(ReaderException.timeoutException(meter))
    }
    //endregion

    override fun onBluetoothConnectionOpened() {
        super.onBluetoothConnectionOpened()
    }

    override fun onBluetoothConnectionClosed() {
        super.onBluetoothConnectionClosed()
    }

    @Throws(ReaderException::class)
    override fun openBluetoothConnection(progressReporter: ProgressReporter?) {
        // Binding must come first because the service is dereferenced with !! on the next line.
        imrDriverConnection.ensureServiceIsBound()

        // The radio reports its packets to radioCallbacks, the single callback object of this
        // reader.
        radio = imrDriverConnection.service!!.newRadio(if (useBLE) 2 else 1, radioCallbacks)
        if (radio == null) throw Exception("driver is not returning a Radio")

        // A missing reader or transponder passes a null address to connect.
        val address = wirelessReader?.transponder?.macaddress
        val result = radio!!.connect(address)
        // Connect errors become ReaderExceptions through checkCommandResult.
        checkCommandResult(result)
    }

    override fun closeBluetoothConnection() {
        try {
            // A missing radio is handled like a failed disconnect: logged, not rethrown.
            val connectedRadio = radio ?: throw Exception("no radio connected")
            connectedRadio.disconnect()
            log.debug("radio.disconnect")
        } catch (e: Exception) {
            log.error("radio.disconnect", e)
        }
        // Cleared even when disconnect fails, so the next open always creates a new radio.
        this.radio = null
    }

    /**
     * Synchronized so only one read loop at a time owns readsCallbacks and isDriveBy.
     */
    @Synchronized
    @Throws(ReaderException::class, RemoteException::class, InterruptedException::class)
    fun getReads(readingStatus: ReadingStatus, overallTimeout: DateTime?, readsCallbacks: GetReadsCallbacks, isDriveby: Boolean) {
        imrDriverConnection.ensureServiceIsBound()

        log.debug("startRead")
        // A startRead error throws before the callbacks are installed, so no packet is delivered
        // to them.
        checkCommandResult(radio!!.startRead())
        try {
            this.isDriveBy = isDriveby
            this.readsCallbacks = readsCallbacks
            // Polls every 100 ms until readingStatus stops reading; drive-by reads ignore the
            // deadline and run until then.
            while (readingStatus.isReading() && (isDriveby || DateTime.now().isBefore(overallTimeout))) {
                Thread.sleep(100)
            }
        } finally {
            // Clearing these in finally means packets arriving after the loop ends are dropped,
            // even if the loop threw.
            this.readsCallbacks = null
            this.isDriveBy = false

            log.debug("stopRead")
            // Uses ?. because closeBluetoothConnection, which is not synchronized, may have set
            // radio to null by now.
            radio?.stopRead()
        }
    }

    /**
     * Volatile because getReads writes these on its own thread while service callbacks read them
     * on another.
     */
    @Volatile
    private var readsCallbacks: GetReadsCallbacks? = null
    @Volatile
    private var isDriveBy = false


    private var packetNo = 0

    inner class RadioCallbacks : IRadioCallbacks.Stub() {
        override fun onPacketReceived(packet: IPacket?) {
            if (packet == null) return
            packetNo++

            val miu = IMRMiu(packet.endpointID)
            log.debug("Received packet for $miu: ${packet.packetJson}")
            // Captured once so the background task keeps the callbacks after getReads clears the
            // field; with no read loop running, the packet is only logged.
            val callbacks = readsCallbacks ?: return

            // Packets from MIUs that match no unfiltered route item are ignored.
            val routeItem = Route.getInstance().unfilteredRouteItems.getByMiuObject(miu) ?: return

            val meter = Meter.getMeterFromDb(routeItem)
            log.debug("Miu $miu for meter $meter")

            // Passes the current location and the meter's index correction multiplier to the
            // parser, which builds the read entity.
            val readEntity = ImrReadParser.fromPacket(routeItem.mid, packet, ReaderLocationManager.location, meter.extendedMeterData.indexCorrectionMultiplier)

            // mark as drive by read
            readEntity.driveby = isDriveBy

            val read = Read(meter, readEntity)
            log.debug("Read $read")

            // Delivered in the background so the service callback returns without waiting on the
            // callback work.
            ReaderApplication.getInstance().runInBackground {
                callbacks.readSuccessful(routeItem, read)
            }
        }

        private fun notifyReadSuccessful(reader: ImrReader, routeItem: RouteItem, read: Read) {
            reader.readsCallbacks!!.readSuccessful(routeItem, read)
        }
    }

    /**
     * A null or empty error means success; text containing "Radio is not connected" maps to a
     * localized message with ReconnectBluetooth recovery, and any other text aborts the command
     * with the raw message.
     */
    private fun checkCommandResult(result: ICommandResult) {
        val errorMessage = result.error
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            if (errorMessage.contains("Radio is not connected")) {
                throw ReaderException(ResourceUtils.getString(R.string.error_opening_bluetooth), ReaderRecoveryMode.ReconnectBluetooth)
            } else {
                throw ReaderException(errorMessage, ReaderRecoveryMode.AbortCommand)
            }
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ImrReader::class.java)

        /**
         * Seconds; readSingleMeter adds it to the current time to get its deadline.
         */
        const val DEFAULT_READ_TIMEOUT = 60
    }
}
