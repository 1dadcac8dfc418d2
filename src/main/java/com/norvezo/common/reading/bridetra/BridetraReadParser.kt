/*
 * Turns raw IZAR radio frames from Bridetra meters into read records, then reads the stored text
 * back to get the index, timestamps, history values and alarms. The companion's readEntityFromTsv
 * runs RadioInterpret and decrypts OMS frames with a key from the encryption cache or the route.
 * It stores the tab-separated result as UTF-8 in ReadEntity.extended. An instance reads that text
 * back through extendedAsString, and onParseExtendedData picks the OMS or Prios path by whether
 * OPEN_METERING_SHORT is present. The fdrs and alarms getters reparse the whole text on every
 * access, and alarms also sets the leak, tamper and backflow flags on the shared readEntity.
 */
package com.norvezo.common.reading.bridetra

import android.location.Location
import android.util.Base64
import app.db.RouteItem
import com.bridetra.metering.izar.module.readout.text.impl.RadioInterpret
import com.google.common.collect.Sets
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.EncryptionKeyCache
import com.norvezo.common.model.FdrRead
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import java.nio.charset.Charset
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BridetraReadParser(
    route: Route,
    readEntity: ReadEntity,
    meterType: MeterType,
    collectionMethod: CollectionMethod
) : ExtendedReadParser(route, readEntity, meterType, collectionMethod) {

    companion object {
        val log: Logger = LoggerFactory.getLogger(BridetraReadParser::class.java)
        /**
         * Every OMS versus non-OMS decision in this file is a substring test for this text in the
         * interpreted frame.
         */
        const val OMS_FRAME_TYPE = "OPEN_METERING_SHORT"

        private val G4_LONG_FRAME_KEYS = listOf(
            "LEAKAGE_EVENTCOUNTER", "LEAKAGE_LAST_COUNTER_TIME",
            "LEAKAGE_CUMULATION_COUNTER_TIME", "LEAKAGE_VOLUME",
            "LEAKAGE_CUMULATION_VOLUME"
        )

        /**
         * A frame counts as a G4 long frame if any of these key names appears anywhere in its
         * text, not only in the first column.
         */
        fun isG4LongFrame(frame: String): Boolean {
            return G4_LONG_FRAME_KEYS.any { frame.contains(it) }
        }

        /**
         * Converts a Base64 key to lowercase hex, two digits per byte, which is the form passed to
         * RadioInterpret.interpret with a key. For example, the bytes 0x0A and -5 become "0afb",
         * since %02x formats a negative Byte as its unsigned value.
         */
        fun decodeBridetraEncryptionKey(base64EncodedKey: String) =
            Base64.decode(base64EncodedKey, Base64.DEFAULT).joinToString("") { "%02x".format(it) }

        /**
         * Takes the two characters at positions 28 and 29 of the raw row and reads them as a
         * base-16 status, so "2F" gives 47. It passes that status with the mask 0x20 to
         * Conversion.checkByteEnabled. Text without the OMS marker always gives false.
         */
        fun checkIfIsSynchronousOMSFrame(row: String, tsv: String): Boolean {
            if (tsv.contains(OMS_FRAME_TYPE)) {
                val hs = row.substring(28, 30)
                val status = hs.toInt(16)
                return Conversion.checkByteEnabled(status, 0x20)
            }

            return false
        }

        /**
         * Interprets the row once without a key to learn whether it is OMS, and a non-OMS frame
         * returns that first text unchanged. For an OMS frame, a synchronous frame yields null.
         * Otherwise a cached key wins over the key argument, and only if neither is usable is the
         * undecrypted text returned.
         */
        fun interpretTsv(routeItemEntity: RouteItem, key: String?, row: String, miuDevice: MiuDevice?, encryptionKeyCache: EncryptionKeyCache): String? {
            val tsv = RadioInterpret.INSTANCE.interpret(row)!!
            val isOMS = tsv.contains(OMS_FRAME_TYPE)

            var encryptionKeyEntity = encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(miuDevice, routeItemEntity)
            if(encryptionKeyEntity == null) {
                // When no key matches the device as stored, the MIU string is read as an integer
                // and rebuilt through MiuGenerator for a second lookup, so "000123" is retried as
                // 123. A non-numeric MIU string skips the retry.
                miuDevice?.miuString?.toIntOrNull()?.let { miu ->
                    encryptionKeyEntity = encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(MiuGenerator.parse(miu.toString(), CollectionMethod.Bridetra), routeItemEntity)
                }
            }

            // The mode 7 key is preferred. A blank or missing one falls back to the mode 5 key,
            // and if both are blank the result is null.
            val aesMode7 = encryptionKeyEntity?.mode7key?.takeIf { it.isNotBlank() }
                ?: encryptionKeyEntity?.mode5key?.takeIf { it.isNotBlank() }

            if (isOMS) {
                if(row.startsWith("")) {
                    if (checkIfIsSynchronousOMSFrame(row, tsv)) {
                        return null // synchronous frame
                    }
                }

                if (!aesMode7.isNullOrBlank()) {
                    // Cached keys are stored as Base64 and are converted to hex here, whereas the
                    // key argument is passed to RadioInterpret as given.
                    return RadioInterpret.INSTANCE.interpret(row, decodeBridetraEncryptionKey(aesMode7))
                }

                if (!key.isNullOrBlank()) {
                    return RadioInterpret.INSTANCE.interpret(row, key)
                }
            }

            return tsv
        }

        @JvmStatic
        fun readEntityFromTsv(routeItemEntity: RouteItem, row: String, key: String?, miuDevice: MiuDevice?, location: Location?, encryptionKeyCache: EncryptionKeyCache): ReadEntity? {
            // A null result (a synchronous OMS frame) and a blank interpretation both end here
            // with no ReadEntity.
            val interpretedRow = interpretTsv(routeItemEntity, key, row, miuDevice, encryptionKeyCache)?.ifBlank { null }

            if (interpretedRow != null) {
                // The type is chosen from the interpreted text, so a decrypted OMS frame becomes
                // BridetraOMS and anything else becomes BridetraOneWay.
                val readType = when {
                    interpretedRow.contains(OMS_FRAME_TYPE) -> ReadType.BridetraOMS
                    else -> ReadType.BridetraOneWay
                }

                // The text is stored as UTF-8 bytes, which extendedAsString decodes with the same
                // charset, and mid links the read to the route item.
                return ReadEntity(readType = readType, extended = interpretedRow.toByteArray(Charsets.UTF_8), mid = routeItemEntity.id).apply {
                    putLocation(location)
                }
            }

            return null
        }
    }

    /**
     * These are the default critical alarm names, used when the route has no custom list of its
     * own. They match the names that getAlarmByName keeps on each Alarm.
     */
    private val CRITICAL_ALARMS: Set<String> = Sets.newHashSet("MechFaultCurrent", "SensorFaultCurrent")

    override val meterSerial: String? = null

    override val miu: String? = null

    /**
     * Builds history reads from the text on every access. A CIFIELD row starts a new Fdrs whose
     * interval comes from its value. Each following VOLUME[n] row is paired with the line after
     * it, which parseTimepoint reads as that value's date. VOLUME[n] rows before any CIFIELD are
     * dropped because fdrs is still null, and a later CIFIELD replaces the collection gathered so
     * far.
     */
    override val fdrs: Fdrs?
        get() {
            val iter = extendedAsString.lines()
            var fdrs: Fdrs? = null

            val size = iter.size
            iter.forEachIndexed { index, row ->
                val cols = row.split('\t')
                if (cols[0] == "CIFIELD") {
                    val ni = cols[1].toInt()

                    // cols[1] is read as a decimal number, so the text 122 selects 0x7A and a
                    // one-day interval. Any value not listed gives one month.
                    val interval = when (ni) {
                        0x7A -> Period.days(1)
                        0xA0 -> Period.ZERO
                        0xA1 -> Period.years(1)
                        0xA3 -> Period.weeks(1)
                        else -> Period.months(1)
                    }

                    fdrs = Fdrs(meterType, interval)
                } else if (cols[0].startsWith("VOLUME[")) {
                    val vi = Conversion.cubesToLitres(cols[1].toBigDecimal())

                    // A VOLUME[n] row on the last line has no timepoint line after it and is
                    // skipped.
                    val nextLine = if (index + 1 in 0 until size) iter[index + 1] else ""

                    if (nextLine.isNotEmpty()) {
                        val timepoint = nextLine.split('\t')
                        val dt = parseTimepoint(timepoint)

                        fdrs?.add(FdrRead(dt, vi))
                    }
                }
            }

            return fdrs
        }

    override val isLegacyWakeUpAllWeek: Boolean = false

    override val canResetAlarm: Boolean = false

    override val leaks: List<Int>? = null

    /**
     * parseTimepoint falls back to UTC and logs a warning when the route gives no zone.
     */
    val transponderTimezone: DateTimeZone?
        get() = route.timeZone

    /**
     * Keeps every alarm whose name is in the route's own critical list, or in CRITICAL_ALARMS when
     * that list is null or empty. Each call recomputes alarms, which also sets flags on
     * readEntity.
     */
    private val criticalAlarms: List<Alarm> get() {
        val tmp = arrayListOf<Alarm>()

        val customCriticalAlarms = route.criticalAlarms()
        val alarmsToCheck = if ((customCriticalAlarms != null) && (customCriticalAlarms.isNotEmpty())) customCriticalAlarms else CRITICAL_ALARMS

        alarms.forEach { alarm ->
            alarmsToCheck.forEach { critical ->
                if (alarm.name == critical) tmp.add(alarm)
            }
        }

        return tmp
    }

    /**
     * Both checks reparse the whole frame through the alarms getter.
     */
    override val isAlarmed: Boolean get() = alarms.isNotEmpty()

    override val isCriticalAlarmed: Boolean get() = criticalAlarms.isNotEmpty()

    /**
     * Set by onParseExtendedData, and stays false until that runs.
     */
    var isOmsFrame = false

    override fun onParseExtendedData() {
        val tsv = extendedAsString
        isOmsFrame = tsv.contains(OMS_FRAME_TYPE)
        if (isOmsFrame) {
            parseExtendedOMSData(tsv)
        } else {
            parseExtendedPriosData(tsv)
        }
    }

    /**
     * Parses the given extended data as Prios.
     */
    private fun parseExtendedPriosData(tsv: String) {
        // Each ERRORFLAG row overwrites all three flags, so when there are several such rows the
        // last one decides.
        val iter = tsv.lines()
        iter.forEach { row ->
            val cols = row.split('\t')
            when (cols[0]) {
                "ERRORFLAG", "ERRORFLAGS" -> {
                    val flags = BridetraErrorFlags.parseFlags(cols[1].split("|"))
                    readEntity.leak = flags.contains(BridetraErrorFlags.LeakageCurrent)
                    readEntity.tamper = flags.contains(BridetraErrorFlags.MechFaultCurrent) || flags.contains(BridetraErrorFlags.SensorFaultCurrent)
                    readEntity.backflow = flags.contains(BridetraErrorFlags.BackFlow)
                }
                "VOLUME" -> {
                    readEntity.indexL = Conversion.cubesToLitres(cols[1].toBigDecimal())
                }
            }
        }
    }

    /**
     * Parses the given extended data as OMS.
     */
    private fun parseExtendedOMSData(tsv: String) {
        // vInserted records that an index has been set, and tsInserted records that it came from a
        // VOLUME row. A VOLUME row always sets the index, even after VOLUME[1], and then blocks
        // both VOLUME[1] and the TIMEPOINT[1] override. VOLUME[1] fills the index only if nothing
        // has set it yet.
        var vInserted = false
        var tsInserted = false

        val iter = tsv.lines()
        iter.forEach { row ->
            val cols = row.split('\t')

            when(cols[0]) {
                "TIMEPOINT[1]" -> if (vInserted && !tsInserted) { // only after VOLUME[1] gave the index and no VOLUME row was seen
                    readEntity.readDate = parseTimepoint(cols)
                    readEntity.putTag("override-readtime")
                }
                "VOLUME" -> {
                    readEntity.indexL = Conversion.cubesToLitres(cols[1].toBigDecimal())
                    vInserted = true
                    tsInserted = true
                }
                "VOLUME[1]" -> if(!vInserted) {
                    readEntity.indexL = Conversion.cubesToLitres(cols[1].toBigDecimal())
                    vInserted = true
                }
                "ERRORFLAG", "ERRORFLAGS" -> {
                    val flag = BridetraErrorFlags.parseFlags(cols[1].split("|"))
                    readEntity.leak = flag.contains(BridetraErrorFlags.LeakageCurrent)
                    readEntity.tamper = flag.contains(BridetraErrorFlags.MechFaultCurrent) || flag.contains(BridetraErrorFlags.SensorFaultCurrent)
                    readEntity.backflow = flag.contains(BridetraErrorFlags.BackFlow)
                }
                "STATUS" -> {
                    // Called for its side effects: parseOMSStatus sets leak, backflow or tamper
                    // for some status codes, and the returned name is not used here.
                    parseOMSStatus(cols[1])
                }

            }
        }
    }

    /**
     * Gathers error names from every row that has a second column. ERRORFLAG values are split at
     * "|", and STATUS values are mapped by parseOMSStatus, but only when the frame is OMS and the
     * collection method is Bridetra. BridetraErrorFlags.parseFlags turns the names into flags,
     * each flag becomes an Alarm, and matching alarms then set readEntity flags to true. Flags are
     * never cleared here, so one set by an earlier parse stays set.
     */
    override val alarms: List<Alarm> get() {
        val alarms = arrayListOf<Alarm>()

        val errorFlags = arrayListOf<String>()

        val tsv = extendedAsString
        val omsFrame = tsv.contains(OMS_FRAME_TYPE) && collectionMethod == CollectionMethod.Bridetra

        tsv.lines().filter { it.isNotEmpty() }.forEach { row ->  // run through the lines
            val cols = row.split('\t')

            cols.getOrNull(1)?.let { fields ->
                if (omsFrame && cols[0] == "STATUS") {
                    errorFlags.add(parseOMSStatus(fields))
                } else if (cols[0] == "ERRORFLAG" || cols[0] == "ERRORFLAGS") {
                    errorFlags.addAll(fields.split("|"))
                }
            }
        }

        BridetraErrorFlags.parseFlags(errorFlags).forEach {
            alarms.add(getAlarmByName(it.name))
        }

        alarms.forEach { tag ->
            when (tag.name) {
                "BackFlow" -> {
                    readEntity.backflow = true
                }
                "LeakageCurrent" -> {
                    readEntity.leak = true
                }
                "MechFaultCurrent", "SensorFaultCurrent" -> {
                    readEntity.tamper = true
                }
            }
        }

        return alarms
    }

    /**
     * Both fault names share tamper_memorized. Any other name maps to unknown but keeps its own
     * name on the Alarm.
     */
    fun getAlarmByName(alarmName: String): Alarm {

        val unifiedAlarm: UnifiedAlarm = when (alarmName) {
            "BackFlow" -> UnifiedAlarm.backflow_memorized
            "LeakageCurrent" -> UnifiedAlarm.leak
            "MechFaultCurrent" -> UnifiedAlarm.tamper_memorized
            "SensorFaultCurrent" -> UnifiedAlarm.tamper_memorized
            else -> UnifiedAlarm.unknown
        }

        return Alarm(alarmName, unifiedAlarm = unifiedAlarm)
    }

    /**
     * columns[2] gives the type of columns[1]. "date" gives midnight in the default time zone,
     * "datetime" is placed in the transponder time zone or UTC, and any other type gives the
     * current time.
     */
    fun parseTimepoint(columns: List<String>): DateTime {
        if (columns[2] == "date") {
            return Conversion.LOCAL_DATE.parseLocalDate(columns[1]).toDateTimeAtStartOfDay()
        } else if (columns[2] == "datetime") {
            val ldt = Conversion.FILE_TIMESTAMP.parseLocalDateTime(columns[1])
            if(transponderTimezone == null)
                log.warn("Bridetra transponder timezone is null, defaulting to UTC")
            return ldt.toDateTime(transponderTimezone ?: DateTimeZone.UTC)
        } else {
            return DateTime.now()
        }
    }

    /**
     * Decodes readEntity.extended again on every call, and the !! throws if no extended data was
     * stored.
     */
    private val extendedAsString: String get() {
        return String(readEntity.extended!!, Charset.forName("UTF-8"))
    }

    /**
     * Always returns the default set, even when the route defines its own critical alarms.
     */
    override val allCriticalAlarms: Set<String> get() = CRITICAL_ALARMS

    /**
     * Parses the value as base-16, so "33" becomes 0x33, which sets readEntity.leak and returns
     * "LEAKAGE". Codes 0x53 and 0x73 both set tamper, and codes not listed return an empty string.
     * Non-hex text makes Integer.parseInt throw NumberFormatException.
     */
    fun parseOMSStatus(statusAsHex: String): String {
        val hexValue = Integer.parseInt(statusAsHex, 16)

        return when (hexValue) {
            0xD0 -> "OVERFLOW"
            0xB0 -> "UNDERFLOW"
            0x90 -> {
                readEntity.backflow = true
                "BACKFLOW"
            }
            0x33 -> {
                readEntity.leak = true
                "LEAKAGE"
            }
            0x2B -> "BLOCKED"
            0x60 -> "MANIPULATION_HIST"
            0x53 -> {
                readEntity.tamper = true
                "MANIPULATION"
            }
            0x73 -> {
                readEntity.tamper = true
                "MANIPULATION"
            }
            0x20 -> "LEAKAGE_HIST"
            else -> ""
        }
    }
}
