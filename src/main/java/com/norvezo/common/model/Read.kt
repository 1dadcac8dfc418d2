/*
 * Wraps one stored meter read entity and exposes its columns, parsed extended data and tags as
 * typed properties. Getters turn nulls into -1, 0 or "" defaults, and setters map those defaults
 * back to null. Most setters change only the in-memory entity; nothing is stored until
 * saveReadAndUpdateRouteItem, deleteRead or updateTagsOnExisting hands the entity to the route's
 * read DAO. Tags are parsed once, on first access, and every later assignment writes the tag
 * string straight back into the entity. The static setReadTypeAndFlags turns a read's state into
 * the read type and flag bits kept on a route item.
 */
package com.norvezo.common.model

import android.location.Location
import app.db.RouteItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.norvezo.common.model.route.ExtendedRead
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.IExtendedReadParser
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.NullSafeComparator
import com.norvezo.reader.db.utils.ArrayUtils2.contentEqualsOrNull
import com.norvezo.reader.db.utils.StringUtils2.notNullOrEmpty
import com.norvezo.reader.db.utils.withFlag
import java.math.BigDecimal
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Instances are ordered by the compareTo below, and a meter is required for parsing the extended
 * data.
 */
class Read(val meter: Meter, private val readEntity: ReadEntity) : Comparable<Read?> {

    /**
     * Parsed once, when the object is built; a later setExtendedForBuilder changes the stored
     * bytes but not this value.
     */
    val extendedRead: ExtendedRead = ExtendedReadParserUtils.parseExtendedRead(meter, readEntity)

    /**
     * Built on first access from the multiregExtended value at that moment, so a later
     * setMultiregExtended has no effect once it exists.
     */
    val additionalMeterRegSerializable: AdditionalFenroFenData by lazy {
        AdditionalFenroFenData.forMeter(meter, multiregExtended)
    }

    /**
     * Starts at a sentinel so the entity's tag string is parsed only when the tags are first
     * needed, not in the constructor.
     */
    var tags: Tags = unitializedTags
        get() {
            if (field == unitializedTags) {
                // Goes through the setter, so the freshly parsed tags are also written back as the
                // entity's tag string.
                tags = Tags(readEntity.tags)
            }

            return field
        }
        set(value) {
            field = value
            // Keeps the entity's stored string in step with the in-memory tags, so a save persists
            // any tag change.
            readEntity.tags = value.toString()
        }

    /**
     * Not intended to ever be set.
     */
    val readId: Int?
        get() = readEntity.readId


    fun addTag(tag: String) {
        tags = tags.putIgnoreErrors(tag)
    }

    /**
     * JvmOverloads also gives Java callers a version with no argument, where refreshTime is false
     * and the read date is kept.
     */
    @JvmOverloads
    fun saveReadAndUpdateRouteItem(refreshTime: Boolean = false): Int {
        if (refreshTime) {
            readEntity.readDate = DateTime.now()
        }
        return Route.getInstance().readDao.saveReadAndUpdateRouteItem(this, readEntity)
    }

    fun addTag(tag: String, value: String) {
        tags = tags.putKeyValueIgnoreErrors(tag, value)
    }

    /**
     * Argument order is reversed: the result is positive when the given date is later than this
     * read's date.
     */
    operator fun compareTo(date: DateTime): Int {
        return date.compareTo(readDate)
    }

    override fun compareTo(other: Read?): Int {
        return try {
            // other's id comes first, which reverses the usual order of the comparison.
            var compareResult = NullSafeComparator.compare(other?.readId, readId)
            if (compareResult == 0)  // same id: fall back to comparing the read dates
                compareResult = NullSafeComparator.compare(other?.readDate, readDate)
            compareResult
        } catch (e: Exception) {
            log.error("Read.compareTo", e)
            // Any failure while comparing is logged and treated as "greater", so sorting carries
            // on.
            1
        }
    }

    /**
     * A skip must have no index (indexL of -1), and any other type must have one; for example a
     * Normal read with a null stored index fails.
     */
    private fun validateSelf() {
        val isSkip = readType == ReadType.Skip
        val hasIndex = indexL != -1L
        if (isSkip && hasIndex) {
            throw IllegalArgumentException("Skip must not have an index")
        } else if (!hasIndex && !isSkip) {
            throw IllegalArgumentException("Read must have an index")
        }
    }

    /**
     * Returns false and saves nothing when the read is already deleted, so calling it twice stores
     * only once.
     */
    fun deleteRead(): Boolean {
        if (deleted) {
            return false
        }
        readEntity.deleted = true
        // Saved with refreshTime false, so deleting keeps the original read date.
        saveReadAndUpdateRouteItem(false)
        return true
    }

    //region Property Accessors
    val adhocSerial: String?
        get() = readEntity.adhocSerial
    val alarms: List<Alarm>
        get() = extendedRead.alarms
    val amrVendorMode: String?
        get() = readEntity.amrVendorMode
    val amrVendorModeId: Int?
        get() = readEntity.amrVendorModeId
    val assetFormDataAsString: String?
        get() = surveyDataString
    val backflow: Boolean
        get() = readEntity.backflow
    val canResetAlarm: Boolean
        get() = extendedRead.canResetAlarm
    /**
     * A null stored comment reads as an empty string, so callers never have to check for null.
     */
    val comment: String
        get() {
            val comment = readEntity.comment
            return comment ?: ""
        }

    val deleted: Boolean
        get() = readEntity.deleted

    val detectionalarm: Boolean
        get() = readEntity.detectionalarm
    val driveby: Boolean
        get() = readEntity.driveby
    val enteredIndex: String?
        get() = readEntity.enteredValue
    val extended: ByteArray?
        get() = readEntity.extended
    val fdrs: Fdrs?
        get() = extendedRead.fdrs
    val gps: String?
        get() = readEntity.gps
    val gpsAccuracy: Float?
        get() = readEntity.gpsAccuracy
    val gpsTime: DateTime?
        get() = readEntity.gpsTime
    /**
     * A null stored index reads as -1, the same value setIndexL turns back into null, so the two
     * calls round-trip.
     */
    val indexL: Long
        get() {
            val indexL = readEntity.indexL
            if (indexL != null) {
                return indexL
            }
            return -1
        }
    val leak: Boolean
        get() = readEntity.leak
    val leaks: List<Int>?
        get() = extendedRead.leaks
    val meterSerial: String?
        get() = extendedRead.meterSerial
    val mid: Int
        get() {
            val mid = readEntity.mid
            if (mid != null) {
                return mid
            }
            return 0
        }
    /**
     * The MIU stored on the entity wins; the parsed extended data is used only when that column is
     * null.
     */
    val miu: String?
        get() {
            val miuFromRead = readEntity.miu
            return miuFromRead ?: extendedRead.miu
        }

    val miuDateTime: DateTime?
        get() = extendedRead.miuDateTime

    val multiregExtended: String?
        get() = readEntity.multiregExtended

    val readDate: DateTime
        get() = readEntity.readDate

    val readType: ReadType
        get() = readEntity.readType

    /**
     * Converts the -1 default as well, so a read with no index still yields a converted value
     * rather than an error.
     */
    val readingInCubes: BigDecimal
        get() = Conversion.litresToCubes(indexL)

    val release: Boolean
        get() = readEntity.release
    /**
     * Decodes with Kotlin's default UTF-8, matching the toByteArray used by
     * setReplacementDataString.
     */
    val replacementDataString: String?
        get() = readEntity.replacementData?.let {
            String(it)
        }
    val rtid: Int
        get() = readType.rtid
    val schedulePurposeAnswers: String?
        get() = readEntity.schedulePurposeAnswers
    val srpid: Int
        get() {
            val srpid = readEntity.srpid
            if (srpid != null) {
                return srpid
            }
            return -1
        }
    val surveyDataString: String?
        get() = readEntity.surveyData?.let {
            String(it)
        }

    /**
     * Parsed again on every access from the stored survey bytes.
     */
    val surveyJson: JsonElement?
        get() = Conversion.stringToJson(surveyDataString)
    val tamper: Boolean
        get() = readEntity.tamper
    /**
     * Built anew on each access from the stored id array, so editing the returned object does not
     * change the entity; setTroubleCodes must be used.
     */
    val troubleCodes: TroubleCodes
        get() = TroubleCodes.fromIntArray(readEntity.troubleCodes)
    val uploaded: Boolean
        get() = readEntity.uploaded
    val validationMetadata: String?
        get() = readEntity.validationMetadata
    val validationWorkflows: String?
        get() = readEntity.validationWorkflows
    //endregion
    fun hasMaxReadAttempts(): Boolean {
        return tags.taggedAnyIgnoringError(TAG_MAX_READ_ATTEMPTS)
    }

    val isAlarmed: Boolean
        get() = extendedRead.isAlarmed
    val isCriticalAlarmed: Boolean
        get() = extendedRead.isCriticalAlarmed
    val isEncrypted: Boolean
        get() {
            return tags.taggedIgnoringError(TAG_ENCRYPTED_READ)
        }
    /**
     * True when any trouble code carries the estimated-read tag, and false when there are no
     * trouble codes.
     */
    val isEstimated: Boolean
        get() {
            for (troubleCode in this.troubleCodes) {
                if (troubleCode.tags.taggedIgnoringError("estimated-read")) {
                    return true
                }
            }

            return false
        }
    val isItronBaseRead: Boolean
        get() = extendedRead.isItronBaseRead
    val isItronLegacyRead: Boolean
        get() = extendedRead.isItronLegacyReadParser
    val isLegacyWakeUpAllWeek: Boolean
        get() = extendedRead.isLegacyWakeUpAllWeek

    /**
     * Compares the stored fields, not the object: a null entered value matches an empty one, tag
     * strings are compared as parsed Tags, byte arrays by content, and only the skip-code lists of
     * the trouble codes are compared.
     */
    fun isSameReadingAs(other: Read): Boolean {
        val otherEntity = other.readEntity
        return readEntity.readType === otherEntity.readType && readEntity.indexL == otherEntity.indexL && (readEntity.enteredValue
            ?: "") == (otherEntity.enteredValue ?: "") && readEntity.multiregExtended == otherEntity.multiregExtended &&

                readEntity.mid == otherEntity.mid && readEntity.miu == otherEntity.miu && readEntity.meterSerial == otherEntity.meterSerial && readEntity.adhocSerial == otherEntity.adhocSerial && readEntity.srpid == otherEntity.srpid &&
                readEntity.driveby == otherEntity.driveby && readEntity.tamper == otherEntity.tamper && readEntity.release == otherEntity.release && readEntity.leak == otherEntity.leak && readEntity.backflow == otherEntity.backflow &&
                readEntity.detectionalarm == otherEntity.detectionalarm && readEntity.amrVendorMode == otherEntity.amrVendorMode &&
                readEntity.amrVendorModeId == otherEntity.amrVendorModeId &&

                Tags(readEntity.tags) == Tags(otherEntity.tags) &&
                readEntity.schedulePurposeAnswers == otherEntity.schedulePurposeAnswers && readEntity.validationWorkflows == otherEntity.validationWorkflows && contentEqualsOrNull(
            readEntity.extended, otherEntity.extended
        ) && contentEqualsOrNull(
            readEntity.surveyData, otherEntity.surveyData
        ) && contentEqualsOrNull(
            readEntity.thirdpartydata, otherEntity.thirdpartydata
        ) && contentEqualsOrNull(
            readEntity.replacementData, otherEntity.replacementData
        ) && contentEqualsOrNull(
            troubleCodes.toSkipCodeList().toIntArray(), other.troubleCodes.toSkipCodeList().toIntArray()
        )
    }

    /**
     * A null id is counted as -1, so an entity with no id is treated as not saved.
     */
    val isSaved: Boolean
        get() = (readEntity.readId ?: -1) > 0
    val isSkip: Boolean
        get() = readType.isSkip
    val isSkipRetain: Boolean
        get() = tags.taggedIgnoringError(SKIP_RETAIN)
    /**
     * Held only on this object; nothing in this class copies it into the entity.
     */
    var thirdPartyData: List<ThirdPartyData> = ArrayList<ThirdPartyData>()
    fun markDriveBy() {
        readEntity.driveby = true
    }

    fun overrideReadDate(date: DateTime) {
        readEntity.readDate = date
    }

    fun putAMRMode(amrMode: AMRMode?) {
        readEntity.putAMRMode(amrMode)
    }

    fun putLocation(location: Location?) {
        readEntity.putLocation(location)
    }

    /**
     * Tag strings go into the entity through the tags setter.
     */
    fun putTag(newTag: String) {
        // Through the parsed tags (from the stored string), so a later write of them keeps it.
        tags = Tags(readEntity.tags).put(newTag)
    }

    fun removeTag(tag: String) {
        tags = tags.removeTagIgnoreErrors(tag)
    }

    fun setAdhocSerial(value: String?) {
        readEntity.adhocSerial = value
    }

    /**
     * parseExtendedData must run first, because the parser's readEntity is read only after it.
     */
    fun setAlarmsFromParser(readParser: IExtendedReadParser) {
        // Copies the parser's alarm flags and read date over this read's values; a null result
        // leaves everything unchanged.
        readParser.parseExtendedData()
        val alarms = readParser.readEntity
        if (alarms != null) {
            readEntity.tamper = alarms.tamper
            readEntity.detectionalarm = alarms.detectionalarm
            readEntity.backflow = alarms.backflow
            readEntity.leak = alarms.leak
            readEntity.release = alarms.release
            readEntity.readDate = alarms.readDate
            val alarmTags = Tags(alarms.tags)
            // The override tag is only ever added here and never removed, even when the parser's
            // tags do not have it.
            if (alarmTags.taggedIgnoringError(TAG_OVERRIDE_READTIME)) {
                putTag(TAG_OVERRIDE_READTIME)
            }
        }
    }

    fun setAmrVendorModeData(name: String?, id: Int?) {
        readEntity.amrVendorMode = name
        readEntity.amrVendorModeId = id
    }

    fun setComment(value: String?) {
        readEntity.comment = value
    }

    fun setEnteredIndex(value: String?) {
        // Null and blank input are both stored as null, so "  " and "" read back as null through
        // enteredIndex.
        readEntity.enteredValue = if (value.isNullOrBlank()) null else value
    }

    fun setExtendedForBuilder(extended: ByteArray?) {
        readEntity.extended = extended
    }

    /**
     * -1 is the "no index" value and is stored as null, as the indexL getter expects.
     */
    fun setIndexL(value: Long) {
        readEntity.indexL = if (value == -1L) null else value
    }

    fun setMultiregExtended(value: String?) {
        readEntity.multiregExtended = value
    }

    fun setReadType(value: ReadType) {
        readEntity.readType = value
    }

    fun setReplacementDataString(value: String?) {
        // "{}" is stored as null as well, so an empty JSON object reads back as null rather than
        // "{}".
        if (value != null && value != "{}") {
            readEntity.replacementData = value.toByteArray()
        } else {
            readEntity.replacementData = null
        }
    }

    /**
     * Gson leaves out null fields by default, so details with no fields set give "{}" and clear
     * the stored data.
     */
    fun setReplacementDetails(replacementDetails: ReplacementDetails) {
        setReplacementDataString(Gson().toJson(replacementDetails))
    }

    fun setSchedulePurposeAnswers(value: String?) {
        readEntity.schedulePurposeAnswers = value
    }

    fun setSrpid(value: Int) {
        readEntity.srpid = value
    }

    fun setSurveyDataString(value: String?) {
        if (value != null && value != "{}") {
            readEntity.surveyData = value.toByteArray()
        } else {
            readEntity.surveyData = null
        }
    }

    /**
     * Only the ids are stored, so anything else held on the TroubleCodes objects is lost.
     */
    fun setTroubleCodes(value: TroubleCodes) {
        readEntity.troubleCodes = value.map { it.trcid }.toIntArray()
    }

    fun setUploaded(value: Boolean) {
        readEntity.uploaded = value
    }

    fun setValidationMetadata(value: String?) {
        readEntity.validationMetadata = if (value.isNullOrBlank()) null else value
    }

    fun setValidationWorkflows(value: String?) {
        readEntity.validationWorkflows = value
    }

    /**
     * The parser works on a copy of the entity instead of this object's entity.
     */
    fun toExtendedReadParserFromCopy(): IExtendedReadParser {
        return ExtendedReadParserUtils.getParser(meter, readEntity.copy())
    }

    override fun toString(): String {
        return "Read{" + "readDate=" + readDate + ", comment='" + comment + '\'' + ", indexL=" + indexL + '}'
    }

    /**
     * Any Throwable from the DAO is caught and passed to onFail with this read's id; nothing is
     * rethrown.
     */
    fun updateTagsOnExisting(onFail: (Throwable?, Int?) -> Unit) {
        try {
            Route.getInstance().readDao.saveUpdatedTagsToExistingRead(this, readEntity, tags)
        }
        catch(t: Throwable) {
            onFail(t, readId)
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(Read::class.java)

        @JvmStatic
        fun getReadId(read: Read?): Int? {
            return read?.readId
        }

        //region Tags
        const val SKIP_RETAIN = "skip_retain"
        const val TAG_ADHOC = "adhoc"
        const val TAG_CAN_FLAG_RESEQUENCE = "reader-can-flag-resequencing-required"
        const val TAG_CONFIGURATION_READ = "config-read"
        const val TAG_CONFIGURE_SKIP = "skip-configuration"
        const val TAG_ENCRYPTED_READ = "wmbus-encrypted-read"
        const val TAG_FLAGGED_FOR_RESEQUENCING = "flagged-for-resequencing"
        const val TAG_MAX_READ_ATTEMPTS = "max-read-attempts"
        const val TAG_NEW_METER = "new-meter"
        const val TAG_OVERRIDE_READTIME = "override-readtime"
        const val TAG_READ_REQUIRED_PHOTO = "read-req-photo"
        const val TAG_SURVEY_READ = "survey-read"
        const val TAG_SURVEY_SKIP = "skip-survey"
        const val READ_INDEXL_AFTER_SURVEY = "read-indexl-after-survey"
        const val TAG_USER_SKIPPED_SURVEY = "user-skipped-survey"
        //endregion

        @JvmStatic
        fun setReadTypeAndFlags(routeItem: RouteItem, read: Read?, route: Route): Unit = with(routeItem) {
            // Runs before any field of the route item is changed.
            route.routeItemDao.checkIsAmending(this)
            // A null read gives the Undetermined type; the id is stored as a byte.
            val rtid = read?.rtid?: ReadType.Undetermined.rtid
            setReadType(rtid.toByte())

            // Flags are built from zero, so a null or deleted read clears every flag it set
            // before.
            var flags = 0
            if(read != null && !read.deleted && read.meter != null) {
                // A read counts as indexed when indexL is 0 or more, or when the multireg data
                // holds a register index; for example indexL -1 with a register index in
                // multiregExtended still sets hasIndex.
                flags = flags.withFlag(ReadFlags.hasIndex, (read.indexL >= 0) || AdditionalFenroFenData.containsRegisterIndex(read.multiregExtended))
                flags = flags.withFlag(ReadFlags.isSkip, read.isSkip)
                flags = flags.withFlag(ReadFlags.isSkipRetain, read.isSkipRetain)

                flags = flags.withFlag(ReadFlags.isAlarmed, read.isAlarmed)
                flags = flags.withFlag(ReadFlags.isCriticalAlarmed, read.isCriticalAlarmed)

                val hasLeak = read.leak
                flags = flags.withFlag(ReadFlags.isHasLeak, hasLeak)
                flags = flags.withFlag(ReadFlags.detectionalarm, read.detectionalarm)
                flags = flags.withFlag(ReadFlags.isTamper, read.tamper)
                // Encrypted is flagged only for reads with no index, so a tagged read with indexL
                // 500 does not get this flag.
                val isEncrypted = read.indexL < 0 && read.tags.tagged(TAG_ENCRYPTED_READ)
                flags = flags.withFlag(ReadFlags.isEncryptedRead, isEncrypted)
                val hasComment = notNullOrEmpty(read.comment)
                flags = flags.withFlag(ReadFlags.isCommented, hasComment)
                val hasSurveyData = read.tags.tagged(TAG_SURVEY_READ)
                flags = flags.withFlag(ReadFlags.hasSurveyData, hasSurveyData)

                val flowDeviationController = FlowDeviationController(read.meter.mainRegisterContext)
                // the entered index is preferred; the numeric index is used when it is blank or gives no result
                val flow =
                    if(read.enteredIndex.isNullOrBlank())
                        flowDeviationController.calculateDeviationForIndex(read.indexL)
                    else
                        flowDeviationController.calculateDeviationForIndex(read.enteredIndex!!)
                            ?: flowDeviationController.calculateDeviationForIndex(read.indexL)
                flags = flags.withFlag(ReadFlags.isHasHighRedFlow, flow.isHighRed())
                flags = flags.withFlag(ReadFlags.isHasLowRedFlow, flow.isLowRed())
                flags = flags.withFlag(ReadFlags.isHasHighAmberFlow, flow.isHighAmber())
                flags = flags.withFlag(ReadFlags.isHasLowAmberFlow, flow.isLowAmber())
            }

            // The route item's flags are written only when the value changes.
            if(flags != readFlags) {
                readFlags = flags
            }
        }

        /**
         * A fixed sentinel that the tags getter compares against to decide whether the entity's
         * tags have been parsed yet.
         */
        val unitializedTags: Tags = Tags("Unitialized")
    }
}
