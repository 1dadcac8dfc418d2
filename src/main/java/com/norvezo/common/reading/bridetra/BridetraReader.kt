/*
 * Connects the Bridetra radio receiver to the app's reading flow: it checks the license, starts a
 * frame receiver and turns each received frame into a read reported through callbacks. A license
 * check must pass through openBluetoothConnection or ensureLicense before readProcess will run,
 * and closing the connection clears that state again. readProcess gives the receiver an error
 * callback and a frame callback. Each frame goes to saveFrame, which finds the route item, parses
 * the frame with BridetraReadParser and reports it according to the validation from
 * BridetraReadingType. getReads serves drive-by reading and readSingleMeter serves one target
 * meter.
 */
package com.norvezo.common.reading.bridetra

import com.bridetra.metering.izar.license.api.LicenseService
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.EncryptionKeyCache
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.SingleMeterReadCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Same text as the message key used for connection errors in readProcess.
 */
const val BLUETOOTH_ISSUE_TAG = "BridetraBT"
/**
 * Same text as the message key used for the G4 waiting notice in saveFrame.
 */
const val G4_WAIT_TAG = "BridetraG4Wait"

class BridetraReader : IReader, IDriveByReader {

    override val messageTag = "BridetraReader"
    /**
     * Message key for receiver errors that are not connection failures; those messages are added
     * with the final argument true, unlike the connection error.
     */
    internal val GENERIC_ISSUE_TAG = "BridetraError"
    /**
     * Written by validateLicense and closeBluetoothConnection and read by readProcess, possibly
     * from different threads.
     */
    @Volatile
    private var validLicense = false
    private val log: Logger = LoggerFactory.getLogger(BridetraReader::class.java)
    private val norvezoIzarReceiver = NorvezoIzarReceiver()
    /**
     * Set by initialize. readProcess and readSingleMeter use it, so initialize must run first or
     * lateinit throws.
     */
    private lateinit var wirelessReader: WirelessReader
    override val supportedCollectionMethods = listOf(CollectionMethod.Bridetra, CollectionMethod.BridetraOMS)
    override val transponderType = TransponderType.Bridetra

    // When set, replaces the real IZAR receiver
    companion object {
        @Volatile
        @JvmStatic
        var fakeFrameReceiver: IzarFrameReceiver? = null
    }

    /**
     * Finds the route item for the frame's device id. It tries the regular MIU first, then the
     * product-medium-sequence MIU, then a meter whose serial equals the third identifier part, and
     * finally the ad hoc meter being read if its serial or MIU string matches. The frame is
     * handled only when a route item is found and, in drive-by, only when that item should be read
     * in drive-by.
     */
    internal suspend fun saveFrame(
        deviceId: String,
        route: Route,
        readingMeter: Meter?,
        frame: String,
        driveByReading: Boolean,
        encryptionKeyCache: EncryptionKeyCache,
        results: GetReadsCallbacks,
        bridetraReadingType: BridetraReadingType,
        progressReporter: ProgressReporter?
    ) {

        if (deviceId.split('-').isEmpty()) {
            return
        }

        // Device ids that BridetraRadioResponseMiu cannot parse are dropped without logging.
        val miu = BridetraRadioResponseMiu.parseFromFullBridetraIdentifier(deviceId) ?: return
        var routeItem = route.unfilteredRouteItems.getByMiuObject(miu.toRegularMiu())

        if (routeItem == null) {
            routeItem = route.unfilteredRouteItems.getByMiuObject(miu.toProductMediumSequenceMiu())
        }

        val meterSerial = miu.three

        if(routeItem == null) {
            val meterEntity = route.meterDao.getMeterBySerial(meterSerial)
            routeItem = meterEntity?.routeItemEntity
        }

        if(routeItem == null && readingMeter != null && readingMeter.isTakingAdhoc) {
            if (readingMeter.serial == meterSerial || readingMeter.miuString == meterSerial) {
                routeItem = readingMeter.routeItemEntity
            }
        }

        if (routeItem != null && (!driveByReading || routeItem.shouldReadInDriveBy())) {

            // In drive-by, items for which isReadSkippedOrEncrypted is true are ignored, so
            // repeated broadcasts produce no further reads. A single-meter reading has no such
            // check.
            if (routeItem.isReadSkippedOrEncrypted && driveByReading) {
                log.debug("Received frame for already read meter mid={}", routeItem.id)
                return
            }

            val miu: MiuDevice? = routeItem.miu
            // The route's bridetraOMSKey is the fallback key, used only for OMS frames when the
            // encryption cache gives no non-blank key for this item.
            val readEntity =
                BridetraReadParser.readEntityFromTsv(
                    routeItem,
                    frame,
                    Route.getInstance().bridetraOMSKey,
                    miu,
                    ReaderLocationManager.location,
                    encryptionKeyCache
                )

            // A null here means the frame was a synchronous OMS frame or interpreted to blank
            // text.
            if (readEntity == null) {
                log.debug("Frame parsing returned null for miu={}", miu)
                return
            }

            // The meter lookup, validation and callbacks run on Dispatchers.IO, while the frame
            // callback that calls this method runs on Dispatchers.Default.
            withContext(Dispatchers.IO) {
                val meter = Meter.getMeterFromDb(routeItem)
                val read = Read(meter, readEntity)
                val readValidation = bridetraReadingType.validateReadEntity(readEntity)
                when (readValidation) {
                    // NO_INDEX and MALFORMED frames are only logged and produce no read and no
                    // message.
                    BridetraReadingType.ReadValidation.NO_INDEX -> {
                        log.debug("Frame has no index for mid={} miu={}", routeItem.id, miu)
                    }
                    BridetraReadingType.ReadValidation.MALFORMED -> {
                        log.warn("RECEIVED MALFORMED FRAME for mid={} miu={} with index={} and datetime={}",
                            routeItem.mid,
                            miu,
                            readEntity.indexL,
                            readEntity.readDate.toString())
                    }
                    // This message and the VALID branch use the same "BridetraG4Wait" key, so a later
                    // valid frame removes the waiting notice.
                    BridetraReadingType.ReadValidation.PENDING_G4_FRAME -> {
                        log.debug("Waiting for G4 frame for mid={}", routeItem.id)
                        val message = ResourceUtils.getString(R.string.waiting_for_g4_frame)
                        progressReporter?.reportTextProgress(message)
                        results.addMessage("BridetraG4Wait", ErrorLevel.Information, message, true)
                    }
                    BridetraReadingType.ReadValidation.VALID -> {
                        log.debug("Valid frame received for mid={}", routeItem.id)
                        results.clearMessage("BridetraG4Wait")
                        // These fields are set only for valid frames, after validation and before
                        // readSuccessful is called.
                        readEntity.driveby = driveByReading
                        readEntity.putAMRMode(bridetraReadingType.amrMode)
                        if (meter.scheduledRoutePurpose != null) readEntity.srpid = meter.scheduledRoutePurpose?.srpid
                        results.readSuccessful(routeItem, read)
                    }
                }
            }
        }
    }

    /**
     * A route that is still loading leaves the license invalid without throwing, so a later call
     * can try again. Missing tags abort the command, while a failed validation asks for a
     * Bluetooth reconnect. In both cases validLicense is cleared before the throw, so readProcess
     * refuses to run.
     */
    private fun validateLicense() {
        val route = Route.getInstanceOrNullWhenLoading()

        if (route == null) {
            validLicense = false
            return
        }

        val priosKey = route.bridetraPriosKey
        val licenseOwner = route.bridetraLicenseOwner
        if (priosKey == null || licenseOwner == null) {
            validLicense = false

            log.warn("No license for Bridetra. Tags prios-key-bridetra and bridetra-license-owner are required.")

            throw ReaderException("License missing or incomplete", ReaderRecoveryMode.AbortCommand, null, LogLevel.LogFullError)
        }
        val licenseService = LicenseService.getInstance()
        val license = licenseService.read(priosKey)
        val result = license.validate(licenseOwner)
        if (!result) {
            validLicense = false
            throw ReaderException("Cannot validate license, bluetooth may be disconnected", ReaderRecoveryMode.ReconnectBluetooth, null, LogLevel.LogFullError)
        } else {
            validLicense = true
            log.info("Validated license for $licenseOwner")
        }
    }

    override fun getReads(readingStatus: ReadingStatus, results: GetReadsCallbacks) {
        val amrMode = BridetraAMRMode.forDriveBy()
        log.debug("Getting Bridetra reads in drive by. Found AMR mode: {} - but will use local default", amrMode)
        // Drive-by reading has no target meter, so saveFrame skips ad hoc matching and readProcess
        // reports no per-meter failure.
        readProcess(readingStatus, null, results, null, BridetraReadingType.create(amrMode, true))
    }

    /**
     * Refuses to run without a checked license, then starts the current receiver with an error
     * callback and a frame callback. If starting throws, the target meter, if any, is reported as
     * failed and a ReaderException is thrown. After a normal return, a timed-out reading type is
     * reported the same way, with a stop-read recovery mode.
     */
    fun readProcess(
        readingStatus: ReadingStatus,
        readingMeter: Meter?,
        results: GetReadsCallbacks,
        progressReporter: ProgressReporter?,
        bridetraReadType: BridetraReadingType
    ) {
        if (!validLicense) {
            log.warn("Bridetra license or BT issue")
            throw IllegalStateException("The reader app has not validated the license before trying to read. isDriveBy = " + bridetraReadType.isDriveBy)
        }

        try {
            val route = Route.getInstance()

            // Make sure this thread uses the app's class loader
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader

            val driveByReading = bridetraReadType.isDriveBy
            val encryptionKeyCache = route.encryptionKeyCache
            // The choice is made once, so the whole reading uses the same receiver.
            val receiver = fakeFrameReceiver ?: norvezoIzarReceiver

            receiver.startReceivingFrames(
                wirelessReader.transponder?.macaddress,
                wirelessReader.transponder?.transponderType,
                bridetraReadType,
                readingStatus,
                results,
                { throwable ->
                    log.error("Error in reading Bridetra", throwable)
                    // Errors are classified by message text. A connection failure gives a serious
                    // "BridetraBT" message. Any other error with a message gives a generic warning.
                    // An error without a message adds nothing.
                    if (throwable.message?.contains("Could not open connection to receiver") == true) {
                        withContext(Dispatchers.Default) {
                            results.addMessage("BridetraBT", ErrorLevel.SeriousError, "Unable to connect to Bridetra Master", false)
                        }
                    } else throwable.message?.let {
                        withContext(Dispatchers.Default) {
                            results.addMessage(GENERIC_ISSUE_TAG, ErrorLevel.Warning, "Unknown issue with Bridetra Master", true)
                        }
                    }
                },
                { deviceId: String, frame: String ->
                    if (deviceId.endsWith("-null")) {
                        return@startReceivingFrames
                    } else {
                        withContext(Dispatchers.Default) {
                            try {
                                log.debug("Frame received for $deviceId: $frame")
                                // Any error from saveFrame is caught here, so it does not leave
                                // the frame callback. CancellationException is not logged.
                                saveFrame(deviceId, route!!, readingMeter, frame, driveByReading, encryptionKeyCache!!, results, bridetraReadType, progressReporter)
                            } catch (e: Throwable) {
                                if (e !is CancellationException)
                                    log.error("Error when trying to save frame: ", e)
                            }
                        }
                    }
                }
            )
        } catch (e: NorvezoIzarReceiver.ReceiverInteruptedException) {
            log.error(
                "Requested to read Bridetra meter while already busy on p2p, " +
                        "all jobs cancelled the user will have to try again", e
            )
            readingMeter?.let { meter ->
                results.readFailed(
                    meter.routeItemEntity,
                    "Error reading Bridetra", true
                )
            }
            throw ReaderException(ResourceUtils.getString(R.string.interupted_izar_error), ReaderRecoveryMode.AbortCommand, e, LogLevel.LogFullError)
        } catch (e: Exception) {
            log.error("Error reading Bridetra", e)
            readingMeter?.let { meter ->
                results.readFailed(
                    meter.routeItemEntity,
                    "Error reading Bridetra", true
                )
            }
            throw ReaderException(e.message ?: "Unknown exception", ReaderRecoveryMode.ReconnectBluetooth, e, LogLevel.LogFullError)
        }

        // Reached only when starting the receiver did not throw.
        if (bridetraReadType.isTimedOut()) {
            val message = ResourceUtils.getString(R.string.no_response_from_bridetra)
            log.error("No response from Bridetra meter: ${readingMeter?.serial}")
            readingMeter?.let { meter ->
                results.readFailed(
                    meter.routeItemEntity,
                    message, true
                )
            }

            throw ReaderException(message, ReaderRecoveryMode.SendStopReadCommand, null, LogLevel.LogFullError)
        }
    }

    override fun initialize(wirelessReader: WirelessReader) {
        this.wirelessReader = wirelessReader
    }

    /**
     * The license check runs first, so a missing or invalid license stops the connection before
     * any factory lookup. The context class loader is set before ServiceLoader.load, which looks
     * up providers through that loader.
     */
    override fun openBluetoothConnection(progressReporter: ProgressReporter?) {

        log.debug("Opening Bridetra")
        validateLicense()
        Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().getClassLoader()

        val connectionFactoryServiceLoader = ServiceLoader.load(IConnectionFactoryService::class.java)

        // This loop only logs and has no effect on the check below.
        connectionFactoryServiceLoader.forEach {
            log.debug("Loader " + connectionFactoryServiceLoader)
        }

        if (!connectionFactoryServiceLoader.iterator().hasNext()) {
            log.error("No connection factory")
            throw ReaderException(
                "Can't connect to RF Master",
                ReaderRecoveryMode.ReconnectBluetooth,
                null,
                LogLevel.LogAsWarning
            )
        }
    }

    override fun onBluetoothConnectionOpened() {
        log.debug("New bluetooth connection, stopping any running izar receiver")
        norvezoIzarReceiver.onNewConnection()
    }

    override fun onBluetoothConnectionClosed() {
        closeBluetoothConnection()
    }

    /**
     * Clearing validLicense means openBluetoothConnection or ensureLicense must run again before
     * the next readProcess. onBluetoothConnectionClosed also ends here.
     */
    override fun closeBluetoothConnection() {
        log.debug("Closing bluetooth connection, stopping any running izar receiver")
        validLicense = false
        norvezoIzarReceiver.onDisconnection()
    }

    /**
     * Runs a single-meter reading whose outcome SingleMeterReadCallbacks collects into result. The
     * AMR mode comes from the meter through BridetraAMRMode.fromAMRModeOrDefault. If no read was
     * recorded, getValueOrThrow throws the recorded exception or, when there is none, a timeout
     * exception for the meter.
     */
    override fun readSingleMeter(
        readingStatus: ReadingStatus,
        meter: Meter,
        collectionMethod: CollectionMethod,
        amrMode: AMRMode?,
        progressReporter: ProgressReporter
    ): Read {
        wirelessReader.ensureBluetoothDeviceIsConnected(null)
        log.debug("Getting Bridetra read for mid={} serial={}", meter.mid, meter.serial)
        var result = Result.empty<Read, ReaderException>()
        val amrMode = BridetraAMRMode.fromAMRModeOrDefault(meter)
        log.debug("Reading single meter: " + meter.mid + " using AMR mode: " + amrMode)
        val bridetraReadingType = BridetraReadingType.create(amrMode, false)
        readProcess(readingStatus, meter, SingleMeterReadCallbacks(readingStatus, meter.mid, result), progressReporter, bridetraReadingType)
        return result.getValueOrThrow(result.exception ?: ReaderException.timeoutException(meter))
    }

    /**
     * Runs the same license check as openBluetoothConnection without opening a connection.
     */
    fun ensureLicense() {
        validateLicense()
    }

    /**
     * Makes the same choice as readProcess: the fake receiver if one is set, otherwise the real
     * one.
     */
    fun getFrameReceiver(): IzarFrameReceiver {
        return fakeFrameReceiver ?: norvezoIzarReceiver
    }
}
