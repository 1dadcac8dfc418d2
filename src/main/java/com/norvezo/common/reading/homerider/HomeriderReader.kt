/*
 * Drives a Bluetooth-linked Homerider transponder with AT commands and turns the RF frames it
 * relays into meter reads. initialize must supply the WirelessReader first, because most methods
 * dereference it with !!. openBluetoothConnection connects the transponder chosen by
 * getHomeriderPairedTransponder, checks its product and firmware, then turns inactivity detection
 * off. getReads sends the preamble and start-collection commands and polls frames until stopped or
 * timed out; it gathers data frames per MIU in builders until each can make a Read, reports
 * through callbacks, then sends END_DATA_UP. Date-time configuration, profile and infosit requests
 * follow the same send-then-poll pattern, each with its own deadline.
 */
package com.norvezo.common.reading.homerider

import android.annotation.SuppressLint
import android.content.Context
import app.db.RouteItem
import com.google.common.collect.Lists.newArrayList
import com.norvezo.common.R
import com.norvezo.common.Result
import com.norvezo.common.miu.HomeriderMiu
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.getAmrModeFromCollectionMethod
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.SingleMeterReadCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.core.readerInterfaces.IApplyProfile
import com.norvezo.common.reading.core.readerInterfaces.IConfigureDateTime
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.ui.notifications.NotificationEntry
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.common.ui.notifications.ReaderNotifications
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.common.utils.ShortTimeSpanMap
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils.getString
import com.norvezo.reader.db.utils.StringUtils2
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Serves the reading, drive-by, profile and date-time interfaces on top of one WirelessReader; the
 * only mutable state is the context, the reader reference and the map of meters whose reads have
 * started.
 */
class HomeriderReader(private var context: Context) : IReader, IDriveByReader,
    IApplyProfile, IConfigureDateTime {

    companion object {
        private val log = LoggerFactory.getLogger(HomeriderReader::class.java)

        /** How long we're trying to get a full message from all the required pieces before aborting the read  */
        private const val MAX_FRAME_AGE_SECONDS = 300L

        /**
         * Used by readSingleMeter only when both generation timeouts of the AMR mode are zero or
         * less.
         */
        private const val DEFAULT_OVERALL_TIMEOUT = 120 //Seconds

        /**
         * When set, getHomeriderPairedTransponder returns it in place of the real transponder, so
         * every command, line read and frame poll goes through it; as a companion property it is
         * shared by all instances.
         */
        var fakeHomeriderTransponder: HomeriderTransponder? =
            null

    }

    /**
     * Meters whose read has started in getReads, keyed by mid; all of its current values go to
     * startedReadingMeters, and a meter's entry is removed when its read completes. It is a field,
     * so it persists across getReads calls.
     */
    private val metersInRead =
        ShortTimeSpanMap<Int, RouteItem>(60, TimeUnit.SECONDS)
    /**
     * Set only by initialize; every !! use before that throws a NullPointerException.
     */
    private var reader: WirelessReader? = null

    /**
     * Returns false without touching the device when the meter has no MIU string; otherwise
     * connects and returns sendConfigCommand's result, and any exception from connecting or
     * building the command is logged and becomes false.
     */
    override fun configureDateTime(meter: Meter, progressReporter: ProgressReporter?): Boolean {

        if (meter.miuString == null) {
            log.error("Config date time: Invalid miu serial number")
            return false
        }
        //Do something to connect Bluetooth
        try {
            reader!!.ensureBluetoothDeviceIsConnected(progressReporter)
            // The MIU-specific common part and the core date-time part are concatenated and sent
            // raw; success needs an "ACK RSSI" line within 120 seconds.
            return sendConfigCommand(buildConfigDateTimeCommand(meter.miuString))  //Config do here
        } catch (e: Exception) {
            log.error("Cannot open BT Master: " + e.message)
            return false
        }
    }

    /**
     * Whole-route drive-by read: takes the drive-by AMR mode with vendor type "hmr" and passes no
     * target meter and no deadline, so the loop runs until reading stops or the transponder
     * disconnects. If no such mode exists, the null mode fails at the first command and surfaces
     * as a ReaderException.
     */
    @Synchronized
    override fun getReads(readingStatus: ReadingStatus, readsCallbacks: GetReadsCallbacks) {
        getReads(
            readingStatus,
            Route.getInstance().amrModesCache.driveByAMRModes.getByVendorType("hmr") as
                    HomeriderAMRMode?,
            null,
            null,
            NopProgressReporter(),
            readsCallbacks)
    }

    /**
     * A null meterToRead accepts any meter in the route, while a non-null one accepts only frames
     * whose MIU equals that meter's. A null overallTimeout selects drive-by mode. Every exception
     * escaping the body is rethrown as a ReaderException.
     */
    private fun getReads(readingStatus: ReadingStatus, amrMode: HomeriderAMRMode?, meterToRead: Meter?, overallTimeout: DateTime?, progressReporter: ProgressReporter, readsCallbacks: GetReadsCallbacks) {

        val activeTransponder = getHomeriderPairedTransponder()

        try {
            progressReporter.reportTextProgress(getString(R.string.connecting_x, activeTransponder.name))
            reader!!.ensureBluetoothDeviceIsConnected(null)
            // Pending ASCII replies are dropped before commands are sent, so sendCommand's echo
            // and OK matching reads lines produced by these commands.
            getHomeriderPairedTransponder().discardAsciiResponses()
            progressReporter.reportTextProgress(getString(R.string.waking_up_module))
            // The preamble type comes from the AMR mode and is set before START_COLLECT_WB; a null
            // amrMode throws here and ends the read.
            sendCommand(amrMode!!.setPreambleTypeCommand)
            sendCommand(HomeriderATCommands.START_COLLECT_WB)
            progressReporter.reportTextProgress(getString(R.string.listening_to_module_responses))

            // One builder per MIU string collects that MIU's data frames across loop passes; its
            // span is MAX_FRAME_AGE_SECONDS (300 s).
            val builders = ShortTimeSpanMap<String, HomeriderReadBuilder>(MAX_FRAME_AGE_SECONDS, TimeUnit.SECONDS)

            //No overall timeout means a drive-by read of the whole route
            val driveBy = (overallTimeout == null)

            // MIUs heard during this call that have no meter in the route; the set lets the "not
            // in the route" message be logged only once per MIU.
            val unsuspectedMiuSet = HashSet<MiuDevice>()

            // MIUs whose read was already raised during this getReads call.
            val completedMiuSet = HashSet<String>()

            //Consecutive polls without a frame, used to check the bluetooth link
            var emptyPolls = 0

            // For a single-meter read the loop also ends at the deadline; in drive-by mode only
            // the reading status and the connection end it.
            loop@ while (readingStatus.isReading() && activeTransponder.isConnected
                    && (driveBy || DateTime.now().isBefore(overallTimeout))) {

                    // With no frame the loop sleeps 100 ms; after 30 empty polls, which is at
                    // least 3 seconds of sleeping, the Bluetooth link is re-ensured and the count
                    // starts again.
                    var hrRequestFrame = activeTransponder.getHomeriderRFFrame()
                    if (hrRequestFrame == null) {
                        Thread.sleep(100)
                        if (++emptyPolls >= 30) {
                            reader!!.ensureBluetoothDeviceIsConnected(null)
                            emptyPolls = 0
                        }
                        continue
                } //Else I have a frame to process, good
                log.debug("Received homerider frame " + hrRequestFrame)
                // Only STATUS and HR_WB frames are processed; any other family is just logged.
                when (hrRequestFrame.frameFamily) {
                    BirdzFrameFamily.STATUS -> {
                        processStatusFrame(hrRequestFrame, progressReporter, readsCallbacks)
                    }
                    BirdzFrameFamily.HR_WB -> {
                        var dataFrame: HomeriderDataFrame? = null
                        var miuStringWB: String? = null
                        // A frame whose data frame or MIU string cannot be read is logged and
                        // skipped, and the loop continues.
                        try {
                            dataFrame = hrRequestFrame.dataFrame
                            miuStringWB = dataFrame!!.miuString
                        }
                        catch (e: Exception) {
                            log.error("Invalid homerider frame")
                            continue@loop
                        }
                        val frameMiu = MiuGenerator.parse(miuStringWB, CollectionMethod.Homerider)
                        //If there is no read in progress, try to determine if we have to start one - This is useful when reading all meters in the route
                        var meter = if (meterToRead == null) {
                            val meterByMiu = Route.getMeterByMiu(frameMiu!!)
                            if (meterByMiu == null && unsuspectedMiuSet.contains(frameMiu) == false) {
                                unsuspectedMiuSet.add(frameMiu)
                                log.debug("Received a frame from homerider $miuStringWB which is not in the route.")
                            }
                            meterByMiu
                        } else {
                            if (frameMiu == meterToRead.miuObject) meterToRead else null
                        }
                        if (meter != null && dataFrame != null) {
                            log.info("Received frame #{} {} for meter {}", hrRequestFrame.frameSequentialNumber, dataFrame.wbFrameNum, miuStringWB)

                        }
                        // A frame is used only when a meter matched, in drive-by mode that meter
                        // accepts drive-by reads, and its MIU has not already produced a read in
                        // this call, so later retransmissions of a finished read are dropped.
                        if (meter != null && (driveBy == false || meter.shouldReadInDriveBy()) && !completedMiuSet.contains(miuStringWB)) {
                            //ok this wb is for a meter we're reading. Can be whole, or part of the numbers need to complete it
                            var builder: HomeriderReadBuilder? = builders.get(miuStringWB)  //May be already partially read
                            // The first usable frame of an MIU creates its builder; the last two
                            // arguments carry the same MIU string here, since miuStringWB was
                            // taken from dataFrame.miuString.
                            if (builder == null && dataFrame != null) {
                                builder = HomeriderReadBuilder(meter.collectionMethod, amrMode!!, miuStringWB!!, dataFrame.miuString)
                                builders.put(miuStringWB, builder)
                                //send an event meterReading message that we're starting the read
                                if (meter.currentReading == null) {
                                    metersInRead.put(meter.mid, meter.routeItemEntity)
                                    //Go to read meter callback here! - But only if we don't have a read in progress
                                    val sortedMap = metersInRead.values
                                    readsCallbacks.startedReadingMeters(sortedMap)
                                }
                            }
                            builder!!.addDataFrame(dataFrame!!)
                            // A builder that neither has enough frames nor has timed out only
                            // reports progress, for example "2 of 3" when two of three required
                            // frames are in. Once it has enough or has timed out, a read is
                            // attempted.
                            if (builder!!.hasEnough() == false && builder!!.hasTimedOut() == false) {
                                progressReporter.reportProgress(null, getString(R.string.received_response_x_of_y, builder!!.frames.size, builder!!.requiredFrames.size), builder!!.frames.size, builder!!.requiredFrames.size)
                            } else {
                                val location = ReaderLocationManager.location
                                // The location is taken when the read is built, not when its first
                                // frame arrived.
                                val read = builder!!.createNewRead(meter, location, driveBy)
                                if (read != null) {
                                    log.debug("Raising a complete read for miu $miuStringWB.")
                                    for (frame in builder.frames.values) {
                                        log.debug("Frame :"+frame.first)
                                    }

                                    // Marking the MIU complete before raising the callback means
                                    // any further frames for it in this call are skipped by the
                                    // check above.
                                    completedMiuSet.add(miuStringWB!!)
                                    metersInRead.remove(meter.mid) //TODO: This needs review - Remove from meters in read, and notify control
                                    readsCallbacks.readSuccessful(meter.routeItemEntity, read) //TODO: HEre we have one or more completed reads
                                }
                                else {
                                    // After a failed attempt the builder stays in builders and the
                                    // MIU is not marked complete, so later frames are added to the
                                    // same builder and the read is tried again.
                                    log.debug("Failed to read meter ${meter.serial} (miu: ${meter.miuString})")
                                }
                            }
                        }
                    }
                    else -> {
                        log.warn("Huh, unexpected frame type " + hrRequestFrame.frameFamily)
                    }

                }
            }
            // Reached only when the loop exits without an exception; a failure to stop collection
            // is logged and does not fail the read.
            try {
                sendCommand(HomeriderATCommands.END_DATA_UP)
            }
            catch (e: Exception) {
                log.error("Stopping Homerider failed: " + e.message)
            }
        }
        catch (e: Exception) {
            throw ReaderException.fromException(e)
        }

    }

    /**
     * Same as the two-argument form, with no progress reporting during connection.
     */
    override fun configureDateTime(meter: Meter): Boolean {
        return configureDateTime(meter, null)
    }

    private fun buildConfigDateTimeCommand(miuSN: String?): String {
        // configureDateTime has already rejected a null MIU string, so the !! holds on that path.
        val configCommand = HomeriderHelper.computeCommonConfigDateTimeAtCommand(miuSN!!) +
                HomeriderHelper.computeCoreConfigDateTimeAtCommand()
        return configCommand
    }

    /**
     * Status frames only update progress text and logs. The preamble-start callback fires only
     * when callbacks are passed, which getReads does but applyProfile and readInfosit do not.
     */
    private fun processStatusFrame(rfFrame: HomeriderRFFrame, progressReporter: ProgressReporter, readsCallbacks: GetReadsCallbacks? = null) {
        val statusFrame = rfFrame.statusFrame!!
        when (HomeriderRFFrame.StatusReason.Companion.valueOf(statusFrame.reason)) {
            HomeriderRFFrame.StatusReason.Start_Preamble_Transmission -> {
                progressReporter.reportTextProgress(getString(R.string.waking_up_module))
                log!!.debug("start homerider preamble")
                readsCallbacks?.sendingPreamble()
            }
            HomeriderRFFrame.StatusReason.End_Preamble_Transmission -> {
                log!!.debug("ending homerider preamble")
                progressReporter.reportTextProgress(getString(R.string.listening_to_module_responses))
            }
            HomeriderRFFrame.StatusReason.Timeout_Activity -> {
                log!!.debug("Huh, we have a timeout for communication from the client, are we not sendig AT commands")
            }
            else -> {
                log!!.warn("Huh, unexpected reason " + statusFrame.reason + " in HR status frame")
            }
        }

    }

    /**
     * Reads one line from whichever transponder is selected at call time, using the given timeout.
     */
    private fun readLine(timeOut: Int = 500) : String? {
        return getHomeriderPairedTransponder().readLine(timeOut)
    }

    /**
     * Sends the command, then consumes its reply according to expectedResponse. Only EXPECT_OK and
     * TEXT_RESPONSE set the returned value; IGNORE_RESPONSE and EXPECT_ECHO always return null.
     */
    private fun sendCommand(command: HomeriderCommand) : String? {
        var response: String? = null

        // Up to three blank lines are skipped. If the next line equals the command, with or
        // without a trailing carriage return, the line after it is the reply. Otherwise that line
        // itself is the reply, and an empty line triggers one more read. Example: "", "AT+X", "OK"
        // gives "OK". A whitespace-only line such as "\r" is not empty, so it is returned as the
        // reply.
        fun sendCommandExpectedEchoOrBlank(varcommand: String): String? {
            var line = readLine()
            var i = 0
            while (line != null && line.isBlank() && i < 3) {
                i++
                line = readLine()
            }
            if (line == varcommand || line == varcommand + '\r') {
                log.debug("Received ECHO for command " + varcommand)
                return readLine()
            }
            else {
                if (line?.length == 0) {
                    log.debug("Received blank response for command " + varcommand)
                line = readLine()
                }
                return line
            }
        }

        log.debug("Sending homerider " + command.friendlyName + " command: " + command.command + "...")
        getHomeriderPairedTransponder().sendCommand(command.command)
        //Only OK and text responses are handed back to the caller
        when (command.expectedResponse) {
            HomeriderATCommands.ExpectedResponse.IGNORE_RESPONSE -> {
            }
            HomeriderATCommands.ExpectedResponse.EXPECT_ECHO -> {
                sendCommandExpectedEchoOrBlank(command.command)
            }
            HomeriderATCommands.ExpectedResponse.EXPECT_OK -> {
               response = sendCommandExpectedEchoOrBlank(command.command)
                // Anything other than exactly "OK", including null, throws; callers inside
                // getReads or openBluetoothConnection turn that into a ReaderException.
                if (response != "OK") throw Exception("Error in command $command expected OK but got $response") else {
                    log.debug("Received OK for command " + command.command)
                }

            }
            HomeriderATCommands.ExpectedResponse.TEXT_RESPONSE -> {
                response = sendCommandExpectedEchoOrBlank(command.command)
                // Any non-null line is accepted as the text reply; only null throws.
                if (response == null) {
                    throw Exception("Error in command $command expected response but got null")
                }
                else {
                    log.debug("Received response " + StringUtils2.hexOrAsciiDump(response) + " for command " + command.command)
                }

            }
        }

        return response
    }

    /**
     * Sends the raw command without reading an echo, then polls one line every 100 ms for up to
     * 120 seconds. A line containing "NACK" or equal to "NO DATA RX" fails at once; a line
     * containing "ACK RSSI" succeeds. NACK is tested first, so a line such as "NACK RSSI", which
     * also contains "ACK RSSI", still fails. A timeout, a disconnect or any exception returns
     * false.
     */
    private fun sendConfigCommand(command: String): Boolean {
        val waitResponseTimeoutSeconds = 120
        var reconfigDone = false
        var timedOut = false
        log.debug("Config Command: " + command)
        try {
            val activeTransponder = getHomeriderPairedTransponder()

            activeTransponder.sendCommand(command) //Send without garbing line
            val ackRssi = "ACK RSSI"

            val timeoutTime = DateTime.now().plusSeconds(waitResponseTimeoutSeconds)
            timedOut = DateTime.now().isAfter(timeoutTime)
            while (!reconfigDone && activeTransponder.isConnected && !timedOut) {
                Thread.sleep(100)
                val response = readLine()
                if (response != null) {
                    if (response.contains("NACK") || response == "NO DATA RX") {
                        throw Exception("Error in command $command expected Ack RSSI, got $response" )
                    } else {
                        if (response.contains(ackRssi)) {
                            log.info("Response Update date time received")
                            reconfigDone = true
                        }
                    }

                }
                timedOut = DateTime.now().isAfter(timeoutTime)
            }
        } catch (e: Exception) {
            log.error("Error config command", e.message)
            return false
        }
        return reconfigDone
    }

    override val transponderType: TransponderType get() {
        return TransponderType.Homerider
    }

    /**
     * The profile must be a BirdzG3Profile. The cast sits before the try, so any other type throws
     * instead of returning a failed Result.
     */
    override fun applyProfile(meter: Meter, profile: Any, progressReporter: ProgressReporter): Result<String, Exception>
    {
        val activeTransponder = getHomeriderPairedTransponder()
        val profType: BirdzG3Profile = profile as BirdzG3Profile

        try {
            progressReporter.reportTextProgress(getString(R.string.connecting_x, activeTransponder.name))
            reader!!.ensureBluetoothDeviceIsConnected(null)

            progressReporter.reportTextProgress(getString(R.string.configuration_in_progress))
            sendCommand(profType.command)

            // Each pass over 20 seconds polls one frame and one line with timeout 0, and sleeps
            // 100 ms only when both are empty.
            val timeoutTime = DateTime.now().plusSeconds(20)

            while (activeTransponder.isConnected && DateTime.now().isBefore(timeoutTime) ) {

                var hrRequestFrame = activeTransponder.getHomeriderRFFrame()

                val line = activeTransponder.readLine(0)
                if (hrRequestFrame == null && line == null ) {
                    Thread.sleep(100) //Keep waiting
                }
                else {
                    if (line != null) {
                        // A line containing "INSTAL_WARM RSSI:" ends the call successfully with
                        // that line. "NO DATA RX" raises an AbortCommand ReaderException, which
                        // the catch below returns as a failed Result. Other non-empty lines are
                        // only logged.
                        if (line!!.indexOf("INSTAL_WARM RSSI:") >= 0) {
                            Route.getInstance()
                            log.debug("We have a config done here")
                            return Result.fromResult(line)
                        } else if (line!!.indexOf("NO DATA RX") >= 0) {

                            val moduleTemplate = getString(R.string.module_x_did_not_respond, getString(R.string.new_birdz_g3))
                            throw ReaderException(
                                moduleTemplate, ReaderRecoveryMode.AbortCommand, null, LogLevel.LogAsWarning)
                        } else if (line!!.length > 0) {
                            log.warn("We have an expected response from config " + line)
                        }
                    }
                    // Status frames here only update progress, because no callbacks are passed.
                    if (hrRequestFrame != null) {
                log.debug("Received homerider frame " + hrRequestFrame)
                when (hrRequestFrame.frameFamily) {
                    BirdzFrameFamily.STATUS -> {
                        processStatusFrame(hrRequestFrame, progressReporter)
                    }
                    else -> {
                        log.warn("Huh, unexpected frame type " + hrRequestFrame.frameFamily)
                    }
                }
            }
                }
            } //While timeout loop

            // A disconnect or the 20-second deadline ends with the same "did not respond"
            // exception, returned as a failed Result.
            val moduleTemplate = getString(R.string.module_x_did_not_respond, getString(R.string.new_birdz_g3))
            throw ReaderException(
                moduleTemplate, ReaderRecoveryMode.AbortCommand, null, LogLevel.LogAsWarning)

        }
        catch (e:Exception) {
            return Result.fromException(e)
        }
    }

    /**
     * Waits 2 seconds before closing. Every failure, including an interrupted wait, is logged and
     * never thrown to the caller.
     */
    override fun closeBluetoothConnection() {
        try {
            log.debug("Closing")

            try {
                Thread.sleep(2000) //waiting 2 seconds before closing connection
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            getHomeriderPairedTransponder().closeConnection()

        }
        catch (e: Exception) {
            log.error("Unable to close", e)
        }
    }

    fun ensureBackgroundConnected() {
        reader!!.ensureBluetoothDeviceIsConnected(null)
    }

    /**
     * The fake transponder has priority. Otherwise BirdzBtzTransponder is used when the reader's
     * transponder type is BirdzBtz, and IOTRTransponder in every other case, including before
     * initialize when reader is null.
     */
    fun getHomeriderPairedTransponder() : HomeriderTransponder {
        val fakeTransponder = fakeHomeriderTransponder
        if (fakeTransponder != null) return fakeTransponder
        if (reader?.transponder?.transponderType ?: null == TransponderType.BirdzBtz) {
            return BirdzBtzTransponder
        }
        else {
            return IOTRTransponder
        }
    }

    /**
     * Reports the connection state of whichever transponder is selected at the moment of the call.
     */
    fun isBackgroundTransponderConnected() : Boolean {
        return getHomeriderPairedTransponder().isConnected
    }

    override fun onBluetoothConnectionClosed() {
        super.onBluetoothConnectionClosed()
    }

    override fun onBluetoothConnectionOpened() {
        super.onBluetoothConnectionOpened()
    }

    @SuppressLint("MissingPermission")
    override fun openBluetoothConnection(progressReporter: ProgressReporter?) {
        val transponder = reader!!.transponder!!
        context = context.applicationContext
        try {
            getHomeriderPairedTransponder().connect(transponder)
            val product = sendCommand(HomeriderATCommands.PRODUCT_NAME)
            val firmware = sendCommand(HomeriderATCommands.FIRMWARE_VERSION)
            // The firmware check applies only to a "B-Toolz" product. A matching version removes
            // the update notification; any other version adds it with the expected version. Other
            // products skip this step.
            if (product == "B-Toolz") {
                if (firmware == BirdzBtzTransponder.EXPECTED_BTOOLZ_VERSION) {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.BTOOLZ_UPDATE_REQUIRED)
                }
                else {

                    ReaderNotifications.getInstance().add(NotificationType.BTOOLZ_UPDATE_REQUIRED, NotificationEntry(
                        getString(R.string.notification_btoolz_update_required)+". "+
                            getString(R.string.expected_x, BirdzBtzTransponder.EXPECTED_BTOOLZ_VERSION),
                            0, 0, { _ -> }, 0, null))
                }

            }
            // Runs for every product after the identity queries; any command failure goes to the
            // catch below.
            sendCommand(HomeriderATCommands.INACTIVITY_DETECTION_OFF)

        }
        catch (e: Exception) {
            //Something went wrong here, cleaning connection
            if (getHomeriderPairedTransponder().isConnected) {
                // If the link is still up, collection is stopped as a best effort, and a failure
                // of that stop is ignored so the original error is what gets reported.
                try {
                    sendCommand(HomeriderATCommands.END_DATA_UP)
                }
                catch (e: Exception) {
                    //Swallow exception
                }
            }
            val message = StringUtils2.nullToEmpty(e.message)
            // A socket read failure maps to the ReconnectBluetooth recovery mode; every other
            // error is wrapped with the generic Bluetooth-opening message and no recovery mode.
            if (message.contains("read failed, socket might closed or timeout")) {
                throw ReaderException.fromException(
                    e,
                    getString(R.string.transponderx_is_not_responding,
                    getString(R.string.transponder_type_homerider)),
                    ReaderRecoveryMode.ReconnectBluetooth,
                    LogLevel.LogAsWarning)
            }
            throw ReaderException.fromException(e, getString(R.string.error_opening_bluetooth), null, LogLevel.LogAsWarning)
        }
    }

    /**
     * Returns one pending frame or null. It is meant to be called between
     * startBackgroundBravaRixCollection and stopBackgroundBravaRixCollection.
     */
    fun pollBackgroundFrame() : HomeriderRFFrame? {
        return getHomeriderPairedTransponder().getHomeriderRFFrame()
    }

    fun readInfosit(meter: Meter, progressReporter: ProgressReporter): Result<String, Exception>
    {
        val activeTransponder = getHomeriderPairedTransponder()

        try {

            //Connect
            progressReporter.reportTextProgress(getString(R.string.connecting_x, activeTransponder.name))
            reader!!.ensureBluetoothDeviceIsConnected(null)

            //Send
            progressReporter.reportTextProgress(getString(R.string.waking_up_module))
            // The meter's MIU must be a HomeriderMiu, otherwise the cast throws and the failure is
            // returned as a Result. Channel, polling type, request type and expected duration are
            // fixed.
            val cmd = HomeriderATCommands.buildBirdzG3AtCommand(meter!!.miuObject as HomeriderMiu,
                    EmittingCanal.twenty, PollingType.polling_four_seconds,
                    ConfigurationCommandType.INFOSIT_REQUEST, ExpectedDuration.TWELVE_SEC)
            sendCommand(HomeriderCommand(
                cmd,
                "read-infosit",
                HomeriderATCommands.ExpectedResponse.EXPECT_ECHO))
            progressReporter.reportTextProgress(getString(R.string.listening_to_module_responses))

            val timeoutTime = DateTime.now().plusSeconds(60)
            // Polls frames and lines without blocking for up to 60 seconds, sleeping 100 ms only
            // when both are empty.
            while (activeTransponder.isConnected && DateTime.now().isBefore(timeoutTime) ) {

                var hrRequestFrame = activeTransponder.getHomeriderRFFrame()

                val line = activeTransponder.readLine(0)
                if (hrRequestFrame == null && line == null ) {
                    Thread.sleep(100) //Keep waiting
                }
                else {
                    if (line != null) {
                        log.debug("Received line " + line)
                    }
                    if (hrRequestFrame != null) {
                        log.debug("Received homerider frame " + hrRequestFrame)
                        when (hrRequestFrame.frameFamily) {
                            BirdzFrameFamily.STATUS -> {
                                processStatusFrame(hrRequestFrame, progressReporter)
                            }
                            BirdzFrameFamily.INFOSIT -> {
                                log.debug("TODO-WE have an infosit frame")
                                val infositFrame = hrRequestFrame.dataFrame
                                //TODO: PROCESS READ HERE
                            }
                            else -> {
                                log.warn("Huh, unexpected frame type " + hrRequestFrame.frameFamily)
                            }
                        }
                    }
                }
            } //While timeout loop

            throw Exception("WELL We timed out here")
        }
        catch (e:Exception) {
            // Every exception, including the one thrown when the loop ends, is returned as a
            // failed Result rather than thrown.
            return Result.fromException(e)
        }
    }

    override val messageTag: String get() {
        return "Homerider"
    }

    /**
     * A new list of six collection methods is built on each access.
     */
    override val supportedCollectionMethods: List<CollectionMethod> get() {
        val supportedCollectionMethods: List<CollectionMethod> =
            newArrayList(
                CollectionMethod.Homerider,
                CollectionMethod.LPWANMobile,
                CollectionMethod.LPWANFixedNetwork,
                CollectionMethod.LPWANSigfox,
                CollectionMethod.LPWANLora,
                CollectionMethod.BirdzG3Mobile)
        return supportedCollectionMethods
    }

    override fun initialize(reader: WirelessReader) {
        this.reader = reader
    }

    /**
     * The AMR mode comes from the meter, or else from the collection method, and must be a
     * HomeriderAMRMode. The deadline is the larger of the two generation timeouts, or 120 seconds
     * when that value is not positive. Example: 45 and 90 give 90 s, while 0 and 0 give 120 s.
     */
    override fun readSingleMeter(readingStatus: ReadingStatus, meterforRead: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?, progressReporter: ProgressReporter): Read {
        var result: Result<Read, ReaderException> = Result.empty()
        val amrModeValue = meterforRead.amrMode as HomeriderAMRMode? ?: getAmrModeFromCollectionMethod(collectionMethod) as HomeriderAMRMode
        val timeout = max(amrModeValue.g1TimeoutSeconds, amrModeValue.g2TimeoutSeconds).let { if (it > 0) it else DEFAULT_OVERALL_TIMEOUT }
        getReads(readingStatus, amrModeValue,meterforRead, DateTime.now().plusSeconds(timeout), progressReporter, SingleMeterReadCallbacks(readingStatus, meterforRead.mid, result))
        // The shared result is handed to SingleMeterReadCallbacks. If it holds no value when
        // getReads returns, the meter's timeout exception is thrown.
        return result.getValueOrThrow(ReaderException.timeoutException(meterforRead))

    }

    /**
     * Starts collection the same way getReads does, but sets the preamble only when a mode is
     * given and does no polling itself. Frames are then pulled with pollBackgroundFrame, and
     * collection ends with stopBackgroundBravaRixCollection.
     */
    fun startBackgroundBravaRixCollection(amrMode: HomeriderAMRMode?) {
        reader!!.ensureBluetoothDeviceIsConnected(null)
        getHomeriderPairedTransponder().discardAsciiResponses()
        if (amrMode != null)  {
            sendCommand(amrMode!!.setPreambleTypeCommand)
        }
        sendCommand(HomeriderATCommands.START_COLLECT_WB)
    }

    /**
     * A failure to stop is only logged, so callers never see an exception from this method.
     */
    fun stopBackgroundBravaRixCollection() {
        try {
            sendCommand(HomeriderATCommands.END_DATA_UP)
        } catch (e: Exception) {
            log.error("Stopping background Homerider failed: " + e.message)
        }
    }

}
