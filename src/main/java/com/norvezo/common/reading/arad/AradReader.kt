/*
 * Reads Arad transponders through a shared driver service connection and turns each beacon the
 * driver delivers into a meter read on the current route. Callers must call initialize first,
 * because openBluetoothConnection, readSingleMeter and both getReads overloads use the stored
 * WirelessReader and its transponder. Every read runs through the four-argument getReads. It
 * registers a beacon handler, starts scanning on the transponder's MAC address, and polls a single
 * shared beacon slot until reading stops or, for a single meter, a timeout passes. Valid beacons
 * are parsed, matched to a route meter and passed to the callbacks, while error beacons are
 * ignored, restart scanning or abort the read.
 */
package com.norvezo.common.reading.arad

import com.google.common.collect.Lists
import com.google.gson.JsonSyntaxException
import com.zallalio.temetrablekit.service.BeaconHandler
import com.norvezo.common.R
import com.norvezo.common.Result
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.miu.OtherMiu
import com.norvezo.common.model.ErrorLevel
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
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.slf4j.LoggerFactory

class AradReader : IReader, IDriveByReader, IBindAndroidService {
    override val messageTag = "Arad"
    /**
     * The binder and the connection both come from AradDriverServiceConnection.instance, so every
     * AradReader shares the same driver.
     */
    override fun getServiceBinder(): ServiceBinder = aradDriver.serviceBinder
    override fun getServiceConnection(): IServiceConnection = aradDriver
    /**
     * Builds a new one-element list on each access, and Arad is its only collection method.
     */
    override val supportedCollectionMethods: List<CollectionMethod>
        get() = Lists.newArrayList(
            *arrayOf(
                CollectionMethod.Arad
            )
        )
    var type: TransponderType = TransponderType.Arad
    /**
     * Holds the last non-null text from the driver's debug listener. The drive-by loop compares it
     * with DRIVER_MESSAGE_READ_FINISHED and DRIVER_MESSAGE_CONNECTION_FAILED to decide when to
     * restart scanning.
     */
    private var lastDebuggerUpdate = ""
    /**
     * Updated only in drive-by mode. It stays null until the first beacon or a scan restart, and
     * while it is null the idle-seconds counter never advances.
     */
    private var lastBeaconReceivedTime: DateTime? = null
    private var timeSinceLastBeaconSeconds = 0
    private var wirelessReader: WirelessReader? = null
    /**
     * Works as a single-slot mailbox. The beacon handler writes the newest beacon JSON here under
     * the reader's lock and the polling loop takes and clears it, so a beacon that arrives before
     * the previous one is taken replaces it.
     */
    @Volatile
    private var beacon: String? = null

    private val aradDriver = AradDriverServiceConnection.instance

    val isBound: Boolean
        get() = aradDriver.isBound

    override val transponderType: TransponderType
        get() = TransponderType.Arad

    /**
     * Must run before the other reader methods, since they dereference wirelessReader with !!.
     */
    override fun initialize(wirelessReader: WirelessReader) {
        this.wirelessReader = wirelessReader
    }

    @Throws(ReaderException::class)
    override fun openBluetoothConnection(progressReporter: ProgressReporter?) {
        // Binds the driver service first, then fails with a ReaderException when the wireless
        // reader has no transponder.
        aradDriver.ensureServiceIsBound()
        if (wirelessReader!!.transponder == null) {
            throw ReaderException(ResourceUtils.getString(R.string.no_arad_device_available))
        }
    }

    override fun onBluetoothConnectionClosed() {
        super<IReader>.onBluetoothConnectionClosed()
    }

    override fun onBluetoothConnectionOpened() {
        super<IReader>.onBluetoothConnectionOpened()
    }

    @Throws(ReaderException::class)
    override fun getReads(readingStatus: ReadingStatus, readsCallbacks: GetReadsCallbacks) {
        // Starts a drive-by read with no overall timeout, so the loop runs until readingStatus
        // stops reading.
        getReads(readingStatus, null, readsCallbacks, true)
    }

    @Throws(ReaderException::class)
    override fun readSingleMeter(
        readingStatus: ReadingStatus,
        meterToRead: Meter,
        collectionMethod: CollectionMethod,
        amrMode: AMRMode?,
        progressReporter: ProgressReporter
    ): Read {
        // This empty result is passed into SingleMeterReadCallbacks together with the meter's mid.
        // getValueOrThrow is then given a timeout exception for this meter.
        val read = Result.empty<Read, ReaderException>()
        // Sets the overall deadline to DEFAULT_READ_TIMEOUT (60) seconds from now.
        val timeout = DateTime.now().plusSeconds(DEFAULT_READ_TIMEOUT)
        wirelessReader!!.ensureBluetoothDeviceIsConnected(progressReporter)
        getReads(
            readingStatus,
            timeout,
            SingleMeterReadCallbacks(readingStatus, meterToRead.mid, read),
            false
        )
        return read.getValueOrThrow(ReaderException.timeoutException(meterToRead))
    }

    @Throws(ReaderException::class)
    fun getReads(
        readingStatus: ReadingStatus,
        overallTimeout: DateTime?,
        readsCallbacks: GetReadsCallbacks,
        isDriveby: Boolean
    ) {
        // Every exception thrown in this block, including the ReaderExceptions raised here,
        // reaches the catch below.
        try {
            aradDriver.ensureServiceIsBound()

            val beaconHandler = object : BeaconHandler {
                // Only stores the JSON and leaves all parsing to the polling loop.
                override fun onBeaconReceived(beaconJson: String) {
                    synchronized(this@AradReader) { beacon = beaconJson }
                }
            }

            // A missing transponder raises a plain Exception, which the catch turns into a
            // ReaderException.
            val transponder = wirelessReader!!.transponder
                ?: throw Exception(ResourceUtils.getString(R.string.no_arad_device_available))

            log.debug("aradDriver.register")
            // A false result from register aborts with ReconnectBluetooth recovery before scanning
            // starts.
            if (!aradDriver.register(beaconHandler)) {
                throw ReaderException(
                    ResourceUtils.getString(R.string.error_opening_bluetooth),
                    ReaderRecoveryMode.ReconnectBluetooth
                )
            }
            aradDriver.createDebugListener { debugOut ->
                if (debugOut != null) {
                    lastDebuggerUpdate = debugOut
                }
            }

            aradDriver.startScanning(transponder.macaddress!!)
            // This message stays shown until the first non-error beacon clears its tag.
            readsCallbacks.addMessage(
                BT_WAITING_FOR_BEACON_TAG,
                ErrorLevel.Information,
                "Haven't received a beacon yet",
                /*setReadingAsInProgress*/false
            )

            // In drive-by mode overallTimeout is null and is never checked. Otherwise the loop
            // also ends once now passes the deadline, for example 60 seconds after readSingleMeter
            // started.
            while (readingStatus.isReading() && (isDriveby || DateTime.now()
                    .isBefore(overallTimeout))
            ) {
                // A local snapshot keeps the same beacon for parsing, handling and the later
                // identity comparison against the field.
                val currentBeacon = beacon
                if (currentBeacon != null) {
                    if (isDriveby) {
                        // The drive-by idle counter resets on every beacon, including error
                        // beacons.
                        timeSinceLastBeaconSeconds = 0
                        lastBeaconReceivedTime = DateTime.now()
                    }
                    log.debug(
                        "aradDriver.response " + currentBeacon.replace("\n", "").replace(
                            " ",
                            ""
                        )
                    )

                    val response = AradReadParser.parseResponse(currentBeacon)
                    if (response is ErrorResponse) {
                        // A null result means the error code is tolerated and polling continues.
                        val readerException: ReaderException? = getExceptionFromErrorResponse(
                            response,
                            readsCallbacks,
                            transponder.macaddress
                        )
                        if (readerException != null) {
                            throw readerException
                        }
                    } else {
                        // A valid beacon clears both the error message and the waiting message.
                        readsCallbacks.clearMessage(BT_ERROR_TAG)
                        readsCallbacks.clearMessage(BT_WAITING_FOR_BEACON_TAG)
                        val mid = response.miu
                        val collectionMethod = CollectionMethod.Arad
                        // Attempt to get the reading meter using our parser
                        var meterBeingRead =
                            Route.getMeterByMiu(MiuGenerator.parse(mid, collectionMethod))
                        // If we can't find the meter, search for the MIU left-padded to 8 digits as an other MIU
                        if (meterBeingRead == null) {
                            // For example, mid "1234" becomes "00001234", while an id of eight or
                            // more characters is left unchanged.
                            val intOnlyMiu = StringUtils.leftPad(mid, 8, "0")
                            meterBeingRead =
                                Route.getMeterByMiu(OtherMiu(collectionMethod, intOnlyMiu))
                        }

                        // In drive-by mode, skip meters that should not be read in drive-by
                        if (meterBeingRead != null && (!isDriveby || meterBeingRead.shouldReadInDriveBy())) {
                            // Beacons for meters not found on the route are dropped without a
                            // message, but the beacon is still consumed below.
                            val routeItem = meterBeingRead.routeItemEntity
                            val readToSave = AradReadParser.fromResponse(
                                meterBeingRead,
                                response,
                                ReaderLocationManager.location,
                                isDriveby
                            )
                            readsCallbacks.readSuccessful(routeItem, readToSave)
                        }
                    }
                    synchronized(this@AradReader) {
                        // This identity check clears the slot only if the handler has not stored a
                        // newer beacon meanwhile, so a newer beacon is processed on the next pass.
                        if (beacon === currentBeacon) beacon = null
                    }
                } else {
                    // A restart needs all three conditions: drive-by mode, a finished or failed
                    // driver message, and more than 15 idle seconds. For example, debug output
                    // "read finished" with the last beacon 16 seconds ago stops scanning, restarts
                    // it and resets the counter.
                    if (isDriveby && (lastDebuggerUpdate == DRIVER_MESSAGE_READ_FINISHED || lastDebuggerUpdate == DRIVER_MESSAGE_CONNECTION_FAILED) && timeSinceLastBeaconSeconds > 15) {
                        // The driver finished but no beacon arrived for a while, so restart scanning
                        log.debug("Too long since a beacon after driver finishing. Calling startscanning")
                        timeSinceLastBeaconSeconds = 0
                        lastBeaconReceivedTime = DateTime.now()
                        aradDriver.stopScanning()
                        aradDriver.startScanning(transponder.macaddress)
                    } else if (isDriveby && lastBeaconReceivedTime != null) {
                        // Counts whole seconds since the last beacon. This branch is the only
                        // place the counter grows, so the restart check sees the value from the
                        // previous pass.
                        timeSinceLastBeaconSeconds = Seconds.secondsBetween(lastBeaconReceivedTime, DateTime.now()).seconds
                    }
                }
            }

            log.debug("aradDriver.unRegisterBeacons")
            // Runs only after the loop exits normally, and closeBluetoothConnection also
            // unregisters.
            aradDriver.unRegisterBeacons()
        } catch (ex: Exception) {
            // Invalid beacon JSON ends the read with a warning under ARAD_INVALID_INDEX and a
            // normal return. All other exceptions are rethrown through
            // ReaderException.fromException.
            if (ex is JsonSyntaxException) {
                log.debug("Received invalid beacon")
                readsCallbacks.addMessage(
                    ARAD_INVALID_INDEX,
                    ErrorLevel.Warning,
                    "Invalid beacon received",
                    /*setReadingAsInProgress*/true
                )
            } else {
                throw ReaderException.fromException(ex)
            }
        }
    }

    private fun getExceptionFromErrorResponse(
        errorResponse: ErrorResponse,
        readsCallbacks: GetReadsCallbacks,
        address: String?
    ): ReaderException? {
        // Maps the driver's error code either to an exception that the caller throws or to null to
        // keep polling. Any code not listed yields ReconnectDriverBinding recovery.
        return when (errorResponse.errorCode) {
            1, 2 -> ReaderException("Permission errors", ReaderRecoveryMode.AbortCommand)
            5 -> {
                // Posts a serious error under BT_ERROR_TAG, which the next valid beacon clears.
                readsCallbacks.addMessage(
                    BT_ERROR_TAG,
                    ErrorLevel.SeriousError,
                    "Unable to connect to Arad master",
                    /*setReadingAsInProgress*/false
                )
                ReaderException("Error with Arad service", ReaderRecoveryMode.AbortCommand)
            }
            8 -> {
                // Restart scanning and keep looping
                aradDriver.startScanning(address!!)
                null
            }
            // These codes are ignored and the loop continues
            4 -> null
            7 -> null
            else -> ReaderException("Error with Arad service", ReaderRecoveryMode.ReconnectDriverBinding)
        }
    }

    override fun closeBluetoothConnection() {
        try {
            // Failures are logged rather than thrown, so closing never raises an exception from
            // unregistering.
            aradDriver.unRegisterBeacons()
        } catch (ex: Exception) {
            log.error("aradDriver.unRegisterBeacons", ex)
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(AradReader::class.java)
        const val ARAD_INVALID_INDEX = "arad_invalid_index"
        const val DRIVER_MESSAGE_CONNECTION_FAILED = "connection failed"
        const val DRIVER_MESSAGE_READ_FINISHED = "read finished"
        const val ERROR_MESSAGE_SERVICE_ALREADY_REGISTERED = "Service is already registered"
        /**
         * These tags are used to add callback messages and later clear them.
         */
        const val BT_ERROR_TAG = "AradBtErr"
        const val BT_WAITING_FOR_BEACON_TAG = "AradNoBcnRcvd"
        /**
         * This value is in seconds and is added to now in readSingleMeter.
         */
        const val DEFAULT_READ_TIMEOUT = 60
    }
}
