/*
 * Wraps one stored meter record together with its route list entry, so that screens and workflows
 * can read and change a meter through typed properties. On construction the route entry is taken
 * from the caller, found on the current route by mid, or built fresh, and the new instance is
 * registered in the meter DAO's cache. Most properties read the entity on each call, while XML
 * fields, extended data and DAO lookups are parsed or loaded once per instance on first use.
 * Setters for fields that matter to the server clear the entity's uploaded flag, so the change is
 * sent again. Persisting goes through the route's meter DAO, which saves the entity and route item
 * together, while the companion builds the flag bitmask and route item used for list display.
 */
package com.norvezo.common.model

import android.content.Context
import android.location.Location
import app.db.BookmarkedMeterEntity
import app.db.LocationType
import app.db.MeterEntity
import app.db.RouteItem
import app.db.ScheduledRoutePurpose
import com.norvezo.common.ProgressLoggingEvents
import com.norvezo.common.R
import com.norvezo.common.geo.UTMCoordinate
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.miu.MiuGenerator.Companion.setMiuString
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.DateTimeIndexes
import com.norvezo.common.model.route.ParseRouteDataXML
import com.norvezo.common.model.route.ProcessMeterXMLFields
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.XMLUtils
import com.norvezo.common.utils.splitToIntArray
import com.norvezo.common.utils.toCharSafeSerial
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.NoMeterFoundException
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.FileUtils
import com.norvezo.reader.db.utils.FlagUtils
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import java.io.File
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A more intuitive wrapper for the annotated [MeterEntity].
 *
 * UTM coordinate and Android Location are marked [Transient] because they're computed properties
 * that are lazy loaded on-the-fly.
 */
class Meter @JvmOverloads constructor(
    val route: Route,
    private val meterEntity: MeterEntity,
    routeItemEntity: RouteItem? = null,
) {
    /**
     * Shared helpers that work on raw entities and route items, so they can run before any Meter
     * wrapper exists.
     */
    companion object {
        const val TAG_ADHOC_METER = "adhoc-meter"

        private val log: Logger = LoggerFactory.getLogger(Meter::class.java)

        /**
         * Lets Java or nullable callers get the mid without a null check, yielding null for a null
         * meter.
         */
        @JvmStatic
        fun Meter?.getMid() = this?.mid

        /**
         * Throws NoMeterFoundException carrying the route item id when the DAO has no meter for
         * it; use the OrNull variant where absence is expected.
         */
        fun getMeterFromDb(routeItem: RouteItem) =
            getMeterFromDbOrNull(routeItem) ?: throw NoMeterFoundException(routeItem.id)
        fun getMeterFromDbOrNull(routeItem: RouteItem) =
            Route.getInstance().meterDao.getMeterById(routeItem.id)

        /**
         * Mids of 200000 and above are treated as created from the web, so 200000 gives true and
         * 199999 gives false; isFromTheWeb and getPhotoFilename rely on this threshold.
         */
        @JvmStatic
        fun isWebMid(mid: Int) =
            mid >= 200_000

        /**
         * Folds every meter condition into one Int bitmask stored on the route item, so route
         * lists can filter and sort without loading meters. Each flag is OR-ed in only when its
         * condition holds; none is ever cleared, so the result depends only on the inputs.
         */
        fun getMeterFlags(
            locationTypes: LocationTypes,
            scheduledRoutePurposes: ScheduledRoutePurposes,
            bookmarks: Set<Int>,
            meterEntity: MeterEntity
        ): Int {
            val extendedMeterData = ExtendedMeterData.fromStrings(meterEntity.extended)
            var meterFlags = 0

            // Local helpers read and update the meterFlags variable declared just above, so checks
            // made later in this method see flags set earlier.
            fun MeterFlags.hasFlag() = FlagUtils.hasFlag(meterFlags, this)
            infix fun MeterFlags.into(boolean: Boolean) { if (boolean) meterFlags = FlagUtils.addFlag(meterFlags, this) }

            // Location type is resolved once here and used by the four location flags below.
            val locationtype = locationTypes.getById(meterEntity.mltid)

            MeterFlags.isWireless into meterEntity.collectionMethod.isWireless
            MeterFlags.isFromAppointment into extendedMeterData.isFromAppointment
            MeterFlags.isHasComments into !StringUtils2.nullOrEmpty(meterEntity.comment)
            MeterFlags.isHasPhotos into meterEntity.isHasPhotos
            MeterFlags.isHasSpecialInstruction into hasSpecialInstruction(extendedMeterData, meterEntity)
            MeterFlags.isSafeguardNotification into hasSafeguardNotice(extendedMeterData, meterEntity)
            MeterFlags.hasPrivateAccountData into (meterEntity.padid > 0)
            MeterFlags.isNonDomestic into meterEntity.nonDomestic
            MeterFlags.isPrivateOrUnknownLocation into (LocationType.isPrivateLocation(locationtype) || LocationType.isUnknownLocation(locationtype))
            MeterFlags.isPublicLocation into LocationType.isPublicLocation(locationtype)
            MeterFlags.isExternal into LocationType.isExternal(locationtype)
            MeterFlags.isInternal into LocationType.isInternal(locationtype)
            MeterFlags.isSpecialGreen into extendedMeterData.isSpecialGreen
            MeterFlags.isSpecialYellow into extendedMeterData.isSpecialYellow
            MeterFlags.isSpecialRed into extendedMeterData.isSpecialRed

            // Only a positive srpid in the extended data is looked up; an unknown srpid leaves
            // both survey and drive-by flags unset.
            if (extendedMeterData.srpid > 0) {
                scheduledRoutePurposes.getById(extendedMeterData.srpid)?.run {
                    MeterFlags.isNeedsSurvey into (rdcsid > 0)
                    MeterFlags.isExcludedFromDriveby into isExcludeReadingFromDriveBy
                }
            }
            // The exclusion tag is consulted only when the scheduled purpose did not already
            // exclude the meter, so either source is enough to set the flag.
            if (MeterFlags.isExcludedFromDriveby.hasFlag().not()) {
                MeterFlags.isExcludedFromDriveby into meterEntity.tags.taggedIgnoringError("exclude_driveby")
            }
            MeterFlags.isBookmarked into bookmarks.contains(meterEntity.mid)
            // Any non-zero replacedByMid counts as replaced here, whereas the isReplaced property
            // requires a value above zero.
            MeterFlags.isReplaced into (meterEntity.replacedByMid != 0)
            MeterFlags.isDeleted into meterEntity.deleted
            MeterFlags.isNewMeter into meterEntity.isNewMeter
            MeterFlags.isMeterReplacement into meterEntity.isMeterReplacement
            MeterFlags.isMiuReplacement into meterEntity.isMiuReplacement
            MeterFlags.isAdhoc into meterEntity.isTakingAdhoc

            return meterFlags
        }

        private fun hasSafeguardNotice(data: ExtendedMeterData, meterEntity: MeterEntity): Boolean =
            !StringUtils2.nullOrEmpty(data.safeguardNotice) || !StringUtils2.nullOrEmpty(meterEntity.updatedSafeguardNotice)

        private fun hasSpecialInstruction(data: ExtendedMeterData, meterEntity: MeterEntity): Boolean =
            !StringUtils2.nullOrEmpty(data.specialInstruction) || !StringUtils2.nullOrEmpty(meterEntity.updatedSpecialInstruction)

        /**
         * Builds a new route item from an entity. A missing property sequence becomes
         * Int.MIN_VALUE, a missing read classification becomes priority 0, and a missing srpid
         * becomes 0. When no MIU device is supplied, one is parsed from the MIU string, collection
         * method and serial. The encryption key id starts as not initialized, and the read
         * classification priority and cmid are narrowed to Byte and Short to fit the route item
         * fields.
         */
        @JvmStatic
        fun newFromMeterEntity(
            locationTypes: LocationTypes,
            scheduledRoutePurposes: ScheduledRoutePurposes,
            bookmarks: Set<Int>,
            meterEntity: MeterEntity,
            miuDevice: MiuDevice? = null,
            routeNameIndex: Short? = null
        ): RouteItem =
            RouteItem(
                meterEntity.mid,
                meterEntity.latitude,
                meterEntity.longitude,
                meterEntity.sequence,
                meterEntity.geoSequence,
                meterEntity.propertySequence ?: Int.MIN_VALUE,
                meterEntity.priority,
                (meterEntity.readClassification?.priority ?: 0).toByte(),
                meterEntity.collectionMethod.cmid.toShort(),
                getMeterFlags(locationTypes, scheduledRoutePurposes, bookmarks, meterEntity),
                miu = miuDevice ?: MiuGenerator.parse(meterEntity.miu, meterEntity.collectionMethod, meterEntity.serial),
                encryptionKeyId = RouteItem.KEY_NOT_INITIALIZED,
                srpid = meterEntity.srpid ?: 0,
                routeNameIndex = routeNameIndex
            )

        /**
         * Returns the classification named by the "srtype" tag. If the tag is absent, or its name
         * fails to parse, the error is logged and defaultvalue is returned.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun readClassificationFor(meterentity: MeterEntity, defaultvalue: ReadClassification?): ReadClassification? {
            val srType = meterentity.tags.valueFor("srtype")
            if (srType != null) {
                try {
                    return ReadClassification.fromName(srType)
                } catch (e: Exception) {
                    log.error("Error parsing SR Type: $srType from ${meterentity.tags}", e)
                }
            }
            return defaultvalue
        }

        /**
         * Compares by mid only, so two different instances of the same meter are the same, and two
         * nulls are also the same because null == null.
         */
        @JvmStatic
        fun same(meter: Meter?, other: Meter?): Boolean = meter?.mid == other?.mid
    }

    /**
     * Copied from the entity once at construction, so a later change through the locationType
     * setter is not seen here, although the locationType getter sees it.
     */
    val mltid = meterEntity.mltid
    val mid: Int get() = meterEntity.mid
    /**
     * Photo ids are kept on the entity as a ";"-separated string and are split once on first
     * access.
     */
    val photoIds: IntArray by lazy {
        meterEntity.photoIds.splitToIntArray(";")
    }
    val historicalReads: HistoricalReads by lazy {
        // Parsed once per instance, using the route's network time zone to place the stored reads
        // and skips in time.
        ProcessMeterXMLFields.processHistoricalReads(route.networkTimeZone, meterEntity.historicalReads, meterEntity.historicalSkips)
    }
    /**
     * Mids of other meters sharing this meter's proximity group, excluding this one. A group id of
     * zero or less, including the -1 used when none is stored, gives an empty list without a DAO
     * query. PUBLICATION mode may run the query more than once under contention, but only one
     * result is kept.
     */
    val otherMidsInProximityGroup: List<Int> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        if (proximityGroupId > 0)
            route.meterDao.getMidsForProximityGroupExclusive(mid, proximityGroupId)
        else emptyList()
    }
    val meterType: MeterType by lazy {
        ProcessSaveRouteXmlToDatabase.processMeterType(XMLUtils.parserFromString(meterEntity.meterType))
    }
    /**
     * Prefers the name of the meter unit referenced by the attributes when its muid is positive
     * and the name is not blank. Otherwise it falls back to the unit parsed from the meter type
     * XML.
     */
    val meterUnitMeterTypeFallback: String? by lazy {
        meterAttributes
            ?.muid?.takeIf { it > 0 }
            ?.let { route.meterUnitDao.getById(it)?.name }
            .takeUnless { it.isNullOrBlank() }
            ?: meterType.unit
    }
    val meterFormatName: String? by lazy {
        route.meterFormats.getByMfid(meterFormatId).name
    }
    val mainRegisterContext: IIndexContext by lazy {
        IIndexContext.buildForManualIndex(this)
    }
    val extendedMeterData: ExtendedMeterData by lazy {
        ExtendedMeterData.fromStrings(meterEntity.extended)
    }
    /**
     * A copy of the DAO result taken on first access; actions added to the database afterwards do
     * not appear here unless the list itself is updated.
     */
    val actions: ArrayList<MeterActionEntity> by lazy {
        ArrayList(Route.getInstance().meterActionDao.getAllForMid(meterEntity.mid))
    }
    val meterAttributes: MeterAttributes? by lazy {
        Route.getInstance().meterAttributesDao.getById(maid)
    }
    /**
     * NONE mode adds no locking, so this value should only be read from one thread.
     */
    val expectedFlowRate: ExpectedFlowRate by lazy(LazyThreadSafetyMode.NONE) {
        ExpectedFlowRate(meterEntity.expectedHighFlowRate, meterEntity.expectedLowFlowRate)
    }
    val mobileDisplay: MobileDisplay by lazy {
        ParseRouteDataXML.processMobileDisplayValues(XMLUtils.parserFromString(meterEntity.mobileDisplay))
    }
    /**
     * Trouble codes are narrowed first by the meter's source nid, then by the scheduled route
     * purpose in the extended data.
     */
    val routeTroubleCodes: RouteTroubleCodes by lazy {
        Route.getInstance().comments.commentsForNid(sourceNid).commentsForSrpid(extendedMeterData.srpid)
    }
    val scheduledRoutePurpose: ScheduledRoutePurpose? by lazy {
        // Lookup failures are logged and turned into null, so callers such as requiresSurvey treat
        // the meter as having no scheduled purpose.
        try {
            route.scheduledRoutePurposes.getById(srpid)
        } catch (e: Exception) {
            log.warn("Unable to get the schedule route purpose", e)
            null
        }
    }
    /**
     * Uses the meter's own range duration when positive, else the route's standard flow range when
     * positive, else null. For example, a meter value of 0 with a route value of 3600000 gives a
     * one-hour Duration. Conversion errors also yield null.
     */
    val rangeDuration: Duration? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (extendedMeterData.rangeDuration
            .takeIf { it > 0 }
            ?: route.getStandardFlowRange()
                .takeIf { it > 0 })
        ?.let {
            runCatching { Duration.millis(it) }.getOrNull()
        }
    }

    val mref: String? get() = meterEntity.mref
    var onSiteTime: DateTime?
        get() = meterEntity.onSiteTime
        set(value) { meterEntity.onSiteTime = value }
    /**
     * Changing the configuration time clears uploaded even when the value is unchanged, so the
     * meter is queued for upload again.
     */
    var configurationTime: DateTime?
        get() = meterEntity.configurationTime
        set(value) {
            meterEntity.configurationTime = value
            meterEntity.uploaded = false
        }
    val collectionMethod: CollectionMethod get() = meterEntity.collectionMethod
    /**
     * Loaded from the DAO on every access and sorted newest first by comparing the time strings
     * lexically; a null time is compared as an empty string, which places it last.
     */
    val notes: List<MeterNoteEntity> get() =
        Route.getInstance().meterNoteDao.getAllForMid(meterEntity.mid).sortedWith{ a, b -> (b.time ?: "").compareTo(a.time ?: "") }
    val owner: String? get() = meterEntity.owner
    val purpose: String? get() = meterEntity.purpose
    val accountRef: String? get() = meterEntity.accountRef
    val propertyRef: String? get() = meterEntity.propertyRef
    val addressPostcode: String? get() = meterEntity.addressPostcode
    /**
     * Property postcode wins whenever it is non-null, even if empty; the address postcode is used
     * only when it is null.
     */
    val bestMeterPostcode: String? get() = propertyPostcode ?: addressPostcode
    val billAddress: String? get() = meterEntity.billAddress
    val billPostcode: String? get() = meterEntity.billPostcode
    val uploadSerial: String get() = meterEntity.serial.toCharSafeSerial()
    /**
     * Falls back to the real serial only when the pseudo serial is null or empty.
     */
    val displaySerial: String get() = if (StringUtils2.notNullOrEmpty(pseudoSerial)) pseudoSerial else serial
    /**
     * A coordinate of exactly zero on either axis counts as no GPS.
     */
    val hasGps: Boolean get() = latitude != 0F && longitude != 0F
    val latitude: Float get() = meterEntity.latitude
    val longitude: Float get() = meterEntity.longitude
    val meterFormatId: Int get() = meterEntity.meterFormatId
    val mfid: Int get() = meterEntity.meterFormatId
    /**
     * Resolved through the route's location code table on every access, so it follows changes to
     * the entity's location code.
     */
    val meterLocationEntity: LocationCodeEntity? get() =
        Route.getInstance().locationCodes.getById(meterEntity.locationcode)
    val meterLocationString: String?
        get() {
            if (meterLocationEntity != null) {
                return meterLocationEntity?.name
            }
            return null
        }
    val group: String? get() = meterEntity.group
    val geoSequence: Int get() = meterEntity.geoSequence
    val gpsLocation: String? get() = meterEntity.gpsLocation
    val phoneNumber1: String? get() = meterEntity.phoneNumber1
    val phoneNumber2: String? get() = meterEntity.phoneNumber2
    /**
     * Joins the two numbers with a localized "or" between them, for example "0123 or 0456". The
     * separator is added only when the first number produced text and the second is not blank, so
     * a single number appears on its own.
     */
    val phoneNumberFormatted: String get() = StringBuilder()
        .also { StringUtils2.addIfNotEmpty(it, phoneNumber1, "") }
        .apply {
            if (length > 0 && !phoneNumber2.isNullOrBlank()) {
                append(" ")
                append(ResourceUtils.getString(R.string.or))
                append(" ")
            }
        }
        .also { StringUtils2.addIfNotEmpty(it, phoneNumber2, "") }
        .toString()
    val secondaryGpsLocation: String? get() = meterEntity.secondaryGpsLocation
    val fao: String? get() = meterEntity.fao
    var hasEnRouteTime
        get() = meterEntity.isEnRouteTime
        set(value) { meterEntity.isEnRouteTime = value }
    var hasOnSiteTime
        get() = meterEntity.isOnSiteTime
        set(value) { meterEntity.isOnSiteTime = value }
    val maid get() = meterEntity.maid
    val amrgid get() = meterEntity.amrgid
    val pseudoSerial: String get() = meterEntity.pseudoSerial ?: ""
    /**
     * Gives "name surname" when both parts exist, otherwise whichever part is non-null, or null
     * when both are missing.
     */
    val caretakerContactFullName: String? get() =
        if (caretakerContactName != null && caretakerContactSurname != null) "$caretakerContactName $caretakerContactSurname" else caretakerContactName ?: caretakerContactSurname
    val caretakerContactName: String? get() = meterEntity.wcName
    val caretakerContactSurname: String? get() = meterEntity.wcSurName
    val caretakerContactPhone: String? get() = meterEntity.wcPhone
    val chamberSurround: String? get() = meterEntity.chamberSurround
    val chamber: String? get() = meterEntity.chamber
    /**
     * Setting null is ignored, so the stored location type id cannot be cleared through this
     * property.
     */
    var locationType: LocationType?
        get() = Route.getInstance().locationTypes.getById(meterEntity.mltid)
        set(value) {
            if (value != null) {
                meterEntity.mltid = value.mltid
            }
        }
    val accountTags: String? get() = meterEntity.accountTags
    /**
     * Writes only on a real change; unlike the note setters, it does not clear uploaded.
     */
    var padId: Int
        get() = meterEntity.padid
        set(value) {
            if (value != meterEntity.padid) {
                meterEntity.padid = value
            }
        }
    val serial: String get() = meterEntity.serial ?: ""
    val model: Int get() = meterEntity.model
    val brand: Int get() = meterEntity.brand
    val meterInstallationDate: DateTime? get() = meterEntity.meterInstallationDate
    val miuString: String? get() = meterEntity.miu
    var miuInstallationDate: DateTime?
        get() = meterEntity.miuInstallationDate
        set(value) { meterEntity.miuInstallationDate = value }
    val nominalSize: Int get() = meterEntity.nominalSize
    val email: String? get() = meterEntity.email
    val comment: String? get() = meterEntity.comment
    val requestComments: String? get() = tags.valueForIgnoringError("request-comment")
    val secondaryComment: String? get() = meterEntity.secondaryComment
    val wwsid: Int get() = meterEntity.wwsid
    val sourceNid get() = meterEntity.sourceNid
    val srpid: Int get() = meterEntity.srpid ?: 0
    val locationCodeId get() = meterEntity.locationcode
    val activationDate: String? get() = meterEntity.activationDate
    val routeName: String? get() = meterEntity.routeName
    var uploaded: Boolean
        get() = meterEntity.uploaded
        set(value) { meterEntity.uploaded = value }
    val sequenceOffset: Int get() = meterEntity.sequenceOffset
    var sequence: Int
        get() = meterEntity.sequence
        set(value) { meterEntity.sequence = value }
    val ptid: Int get() = meterEntity.ptid
    /**
     * Looked up by the entity's amrvmid in the route's default AMR modes cache on each access, so
     * it is null when the id is unknown, including the -1 written by setMiuReplacement.
     */
    val amrMode: AMRMode? get() = Route.getInstance().amrModesCache.defaultAMRModes.getByAmrvmid(meterEntity.amrvmid)
    val amrVendorMode: String?
        get() {
            val amrMode = this.amrMode
            return amrMode?.name
        }
    val id: Int get() = mid
    val connectionCategory: String? get() = meterEntity.connectionCategory
    val connectionRef: String? get() = meterEntity.connectionRef
    val dma: String? get() = meterEntity.dma
    val mainRegisterDateTimeIndexes: DateTimeIndexes
        get() = extendedMeterData.mainRegisterDateTimeIndexes
    /**
     * These four read numeric tag values and give -1 when the tag is absent; a present value is
     * parsed with toLong.
     */
    val highConsumption1: Long get() = longFromTags(tags, "highconsumption1")
    val highConsumption2: Long get() = longFromTags(tags, "highconsumption2")
    val lowConsumption1: Long get() = longFromTags(tags, "lowconsumption1")
    val lowConsumption2: Long get() = longFromTags(tags, "lowconsumption2")
    val originalSpecialInstruction: String get() = extendedMeterData.specialInstruction ?: ""
    /**
     * The getter maps null to an empty string, but the setter compares against the stored nullable
     * value. Assigning "" over null therefore stores "" and clears uploaded, which
     * hasSpecialInstruction then treats as an explicit removal of the original instruction.
     */
    var updatedSpecialInstruction: String
        get() = meterEntity.updatedSpecialInstruction ?: ""
        set(value) {
            if (value != meterEntity.updatedSpecialInstruction) {
                meterEntity.updatedSpecialInstruction = value
                meterEntity.uploaded = false
            }
        }
    /**
     * Same null-versus-empty behaviour as updatedSpecialInstruction, which lets hasSafeguardNotice
     * tell an explicit empty override from no override.
     */
    var updatedSafeguardNotice: String
        get() = meterEntity.updatedSafeguardNotice ?: ""
        set(value) {
            if (value != meterEntity.updatedSafeguardNotice) {
                meterEntity.updatedSafeguardNotice = value
                meterEntity.uploaded = false
            }
        }
    val nullableUpdatedSpecialInstruction: String? get() = meterEntity.updatedSpecialInstruction
    val nullableUpdatedSafeguardNotice: String? get() = meterEntity.updatedSafeguardNotice
    val safeguardNotice: String get() = extendedMeterData.safeguardNotice ?: ""
    val what3words: String get() = extendedMeterData.what3words ?: ""
    val isTakingAdhoc get() = meterEntity.isTakingAdhoc
    /**
     * Prefers the property address and uses the account address only when the property address is
     * null or empty.
     */
    val mostRelevantAddress: String? get() = if (propertyAddress.isNullOrEmpty()) accountAddress else propertyAddress
    /**
     * Clearing uploaded on every assignment means even re-setting the same message queues the
     * meter for upload.
     */
    var nonDomesticMessage: String?
        get() = meterEntity.nonDomesticMessage
        set(value) {
            meterEntity.nonDomesticMessage = value
            meterEntity.uploaded = false
        }
    var nonDomestic: Boolean
        get() = meterEntity.nonDomestic
        set(value) { meterEntity.nonDomestic = value }
    /**
     * Cached position built from the extended data's coordinates; Transient keeps it out of
     * serialization, so it is rebuilt after deserialization.
     */
    @Transient private var location: Location? = null
    /**
     * Builds the Location only once, and only when the extended data has both longitude and
     * latitude; otherwise returns the cached value, which stays null for meters without
     * coordinates.
     */
    fun androidLocation(): Location? {
        val extendedMeterData = this.extendedMeterData
        // non-short-circuit check: the meter data is always evaluated
        if ((location == null) and extendedMeterData.isHasLonLat) {
            location = Location("").apply {
                latitude = extendedMeterData.latitude
            }
            location?.longitude = extendedMeterData.longitude
        }
        return location
    }

    /**
     * Caches the UTM form of androidLocation; it is only filled once a Location exists.
     */
    @Transient private var utm: UTMCoordinate? = null
    val isHasPhotos get() = meterEntity.isHasPhotos
    val isFromTheWeb: Boolean get() = isWebMid(mid)
    /**
     * An in-memory counter changed only by incrementUnuploadedPhotos and
     * decrementUnuploadedPhotos; it is not stored on the entity.
     */
    var unuploadedPhotos = 0
        private set
    var replacedWithSignature: Long? = null
    fun hasPrivateAccountData(): Boolean = meterEntity.padid > 0
    /**
     * Builds a new list on each access. A null or empty survey type gives an empty list; otherwise
     * the list holds every route survey that is required or matches this meter's type, ordered by
     * orderByRequired.
     */
    val rdcSurveys: RDCSurveys
        get() {
            val list = RDCSurveys()
            val surveyType = extendedMeterData.rdcSurveyType ?: return list
            if (surveyType.isEmpty()) return list
            // add required surveys and those of this meter's survey type
            route.rdcSurveys.forEach {
                if (it.isRequired || it.type == extendedMeterData.rdcSurveyType) {
                    list.add(it)
                }
            }
            return list.orderByRequired()
        }

    val currentReading: Read? get() = route.readDao.getMeterCurrentRead(mid)

    /**
     * A null stored classification reads as ReadClassification.None.
     */
    var readClassification: ReadClassification
        get() = meterEntity.readClassification ?: ReadClassification.None
        set(value) { meterEntity.readClassification = value }

    /**
     * The entity and uploaded flag change only when the value differs, which deleteMeter relies on
     * to restore a replaced meter.
     */
    var replacedByMid: Int
        get() = meterEntity.replacedByMid
        set(value) {
            if (value != meterEntity.replacedByMid) {
                meterEntity.replacedByMid = value
                meterEntity.uploaded = false
            }
        }

    val replacesMid get() = meterEntity.replacesMid
    private fun priorityValue(): Int {
        val to = extendedMeterData.toDate
        return if (null == to) 0 else 2500 - Hours.hoursBetween(DateTime.now(), to).hours
    }
    val isSpecial: Boolean get() = tags.taggedIgnoringError("special")
    val isAffectedByIsoIssue: Boolean get() = tags.taggedIgnoringError("iso-config")
    val isSuppressedFromProvisioning: Boolean get() = tags.taggedAnyIgnoringError("suppress-provisioning")
    /**
     * Assigned in the init block from the constructor argument, the route's items, or a freshly
     * built item.
     */
    val routeItemEntity: RouteItem

    /**
     * True only when the "previousreadtype" tag exists and its value is exactly "skip-retain".
     */
    fun hasPreviousSkipRetain() = tags.taggedIgnoringError("previousreadtype") && (tags.valueForIgnoringError("previousreadtype") == "skip-retain")
    /**
     * Turns a null or blank format name into null, so callers can use a single null check.
     */
    val nullableMeterFormatName: String?
        get() {
            val meterFormatName = meterFormatName
            return if (meterFormatName != null && !meterFormatName.isBlank()) meterFormatName else null
        }
    var tags: Tags
        get() = meterEntity.tags
        set(value) { meterEntity.tags = value }
    /**
     * Recomputes read type and flags from the current reading inside the DAO's amend call, so the
     * stored route item matches the latest read.
     */
    fun updateReadFlagsForRouteItem() {
        route.routeItemDao.amendRouteItem(routeItemEntity) { Read.setReadTypeAndFlags(routeItemEntity, currentReading, route) }
    }
    /**
     * The DAO saves the entity and route item together; its result is narrowed to Int.
     */
    fun saveToDb() = route.meterDao.saveToDb(meterEntity, routeItemEntity).toInt()
    fun saveMeterToDbAfterNewRead(read: Read?) {
        Route.getInstance().meterDao.saveMeterToDbAfterNewRead(meterEntity, routeItemEntity, read)
    }
    @Deprecated("Direct access to the meter entity")
    fun deprecatedGetMeterEntity() = meterEntity
    /**
     * Depends on androidLocation, so a meter without coordinates in its extended data always
     * returns null.
     */
    fun utmCoordinate(): UTMCoordinate? {
        val location = androidLocation()
        if (utm == null && location != null) {
            utm = UTMCoordinate.fromAndroidLocation(location)
        }
        return utm
    }

    /**
     * Places the file in the shared photo folder under the name from getPhotoFilename; the name
     * includes the current time, so each call normally gives a new path.
     */
    @JvmOverloads
    fun getPhotoFile(forceReplacementIfHasReplacesMid: Boolean, mpcid: Int = -1): File =
        File(FileUtils.getNorvezoPhotoFolder(), getPhotoFilename(forceReplacementIfHasReplacesMid, mpcid))

    val isDomestic: Boolean get() = !isNonDomestic
    /**
     * Checked against the exact message text "Non-Domestic", independent of the nonDomestic
     * boolean stored on the entity.
     */
    val isNonDomestic: Boolean get() = nonDomesticMessage == "Non-Domestic"
    val isSuppressBilling: Boolean get() = meterEntity.isSuppressBilling
    fun shouldReadInDriveBy(): Boolean = routeItemEntity.shouldReadInDriveBy()
    var isDeletedRead: Boolean
        get() = routeItemEntity.hasReadFlag(ReadFlags.isDeletedRead)
        set(value) { routeItemEntity.setReadFlag(ReadFlags.isDeletedRead, value) }

    /**
     * True for the four Intelis V2 and NB-IoT collection methods. For any other method, it is true
     * only when the meter type's compound meter text contains "Intelis V2".
     */
    val isEmbeddedMiu: Boolean
        get() = when (collectionMethod) {
            CollectionMethod.IntelisV2Lora, CollectionMethod.IntelisV2Mobile, CollectionMethod.IntelisV2Sigfox, CollectionMethod.IntelisNBIoT -> true
            else -> meterType.compoundMeter?.contains("Intelis V2") == true
        }

    val isDeleted: Boolean get() = meterEntity.deleted
    /**
     * A non-null updated notice overrides the original, even when it is empty. For example, an
     * original notice with an updated value of "" gives false.
     */
    fun hasSafeguardNotice(): Boolean = if (nullableUpdatedSafeguardNotice != null) {
        updatedSafeguardNotice.isNotEmpty()
    } else {
        safeguardNotice.isNotEmpty()
    }

    /**
     * Same override rule as hasSafeguardNotice, applied to the special instruction.
     */
    fun hasSpecialInstruction(): Boolean = if (nullableUpdatedSpecialInstruction != null) {
        updatedSpecialInstruction.isNotEmpty()
    } else {
        originalSpecialInstruction.isNotEmpty()
    }

    /**
     * True when an en-route or on-site event is configured and its time has not yet been recorded
     * on the entity.
     */
    fun needsProgressLogging(): Boolean =
        (extendedMeterData.progressLoggingEvents.contains(ProgressLoggingEvents.ENROUTE) && !hasEnRouteTime) ||
                (extendedMeterData.progressLoggingEvents.contains(ProgressLoggingEvents.ONSITE) && !hasOnSiteTime)

    /**
     * Needed when an on-site-done event is configured, or whenever the extended data carries a
     * positive srpid.
     */
    fun needsDoneEvent(): Boolean =
        extendedMeterData.progressLoggingEvents.contains(ProgressLoggingEvents.ONSITEDONE) || extendedMeterData.srpid > 0

    var isFailedRead: Boolean
        get() = routeItemEntity.hasReadFlag(ReadFlags.isFailedRead)
        set(value) {
            routeItemEntity.setReadFlag(ReadFlags.isFailedRead, value)
        }

    fun setReplacesMid(mid: Int) {
        if (mid != meterEntity.replacesMid) {
            meterEntity.replacesMid = mid
            meterEntity.uploaded = false
        }
    }

    /**
     * A copy of this entity for a replacement meter. It takes a new mid from the route and clears
     * serial, reads, skips, photos, MIU data, sequences, dates, tags and extended data, while
     * keeping account, address and other fields of the original.
     */
    val sanitizedClonedMeterEntityForMeterReplacement: MeterEntity
        get() = meterEntity.copy(
            mid = Route.getInstance().nextNewMeterId,
            serial = "",
            historicalReads = "",
            historicalSkips = "",
            photoIds = "",
            miu = null,
            sequence = -1,
            geoSequence = -1,
            meterInstallationDate = null,
            tags = Tags.empty(),
            extended = "",
            miuInstallationDate = null,
            configurationTime = null,
            isHasPhotos = false
        )

    /**
     * Updates the entity's MIU and collection method, then mirrors them into the route item
     * through amend. It finally picks the default AMR mode for the method's vendor type, storing
     * -1 when there is no vendor type or no matching mode. A blank MIU is stored as null on the
     * entity but as an empty string on the route item.
     */
    fun setMiuReplacement(isMiuReplacement: Boolean, miu: String?, collectionMethod: CollectionMethod) {
        meterEntity.isMiuReplacement = isMiuReplacement
        meterEntity.miu = StringUtils2.nullIfBlank(miu)
        meterEntity.collectionMethod = collectionMethod
        route.routeItemDao.amendRouteItem(routeItemEntity) {
            routeItemEntity.collectionMethod = collectionMethod.cmid.toShort()
            routeItemEntity.setMiuString(StringUtils2.nullToEmpty(miu))
        }
        val amrVendorType = AMRMode.getVendorTypeForCollectionMethod(collectionMethod)
        val amrMode = amrVendorType?.let { Route.getInstance().amrModesCache.defaultAMRModes.getByVendorType(amrVendorType) }
        meterEntity.amrvmid = amrMode?.amrvmid ?: -1
    }

    val isMeterReplacement get() = meterEntity.isMeterReplacement
    val isNewlyAddedMeter get() = meterEntity.isMeterReplacement.not() && meterEntity.isNewMeter
    /**
     * False for replaced, new, ad hoc or replacement meters, for collection methods that need no
     * key, and when the route item is not marked as missing a key. Otherwise, true only if the
     * route's key cache has no key for this MIU and route item; with no MIU device, it is false.
     */
    val isMissingEncryptionKey: Boolean
        get() = if (isReplaced || isNewlyAddedMeter || isAdhoc || isMiuReplacement || isMeterReplacement ||
            !CollectionMethod.needsEncryptionKey(collectionMethod.cmid) || !routeItemEntity.isMissingWMBUSEncryptionKey) false
        else miuObject?.let { route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(it, routeItemEntity) == null } ?: false

    val miuObject: MiuDevice? get() = routeItemEntity.miu
    val miuRadioAddress get() = miuObject?.miuRadioAddress ?: ""
    val isReplaced get() = meterEntity.replacedByMid > 0
    val isMiuReplacement get() = meterEntity.isMiuReplacement
    val isAdhoc get() = tags.tagged(TAG_ADHOC_METER)
    /**
     * Enhanced and NB-IoT methods accept profile MIU type names that differ from miuTypeForRFCT.
     * Every other method must match miuTypeForRFCT exactly, which for an unmapped method compares
     * against null.
     */
    fun isProfileValid(profile: ConfigurationProfile): Boolean =
        when (collectionMethod) {
            CollectionMethod.AnyquestEnhanced, CollectionMethod.EverBluEnhanced ->
                profile.miuType == "Cyble Enhanced" || profile.miuType == "AnyQuest Enhanced"

            CollectionMethod.IntelisV2Mobile, CollectionMethod.IntelisV2Lora, CollectionMethod.IntelisV2Sigfox ->
                profile.miuType == "Intelis wSource"

            CollectionMethod.IntelisNBIoT -> profile.miuType == "IntelisWaterCellular"

            else -> profile.miuType == miuTypeForRFCT()
        }
    /**
     * Maps the collection method to the MIU type name used for RF configuration. An unmapped
     * method logs a warning and returns null.
     */
    fun miuTypeForRFCT(): String? =
        when (collectionMethod) {
            CollectionMethod.AnyquestEnhanced, CollectionMethod.EverBluEnhanced -> "Cyble Enhanced"

            CollectionMethod.IntelisV2Mobile, CollectionMethod.IntelisV2Lora, CollectionMethod.IntelisV2Sigfox -> "Intelis V2"
            CollectionMethod.IntelisNBIoT -> "Intelis wSource NBIoT"
            CollectionMethod.Cyble -> "Cyble"
            CollectionMethod.AnyquestBasic -> "Cyble Basic"
            CollectionMethod.PulseRF -> "Pulse"
            CollectionMethod.PulseEnhanced -> "Pulse Enhanced"
            CollectionMethod.Intelis -> "Intelis"
            CollectionMethod.Homerider, CollectionMethod.LPWANFixedNetwork, CollectionMethod.LPWANMobile, CollectionMethod.LPWANLora, CollectionMethod.LPWANSigfox ->
                "Itron Cyble4IoT"

            CollectionMethod.Cyble5Mobile868, CollectionMethod.Cyble5Lora, CollectionMethod.Cyble5SigFox, CollectionMethod.Cyble5Mobile434, CollectionMethod.Cyble5Mobile920 ->
                "Cyble 5"

            CollectionMethod.RFOptionBoard -> "RF Option Board"
            CollectionMethod.UltraMaXX -> "UltraMaXX"
            else -> {
                log.warn("miuTypeForRFCT - Unexpected collectionMethod " + collectionMethod)
                null
            }
        }

    fun requiresSurvey() = ((scheduledRoutePurpose?.rdcsid ?: 0) > 0)

    /**
     * The photo check uses a plain tag lookup, while the comment check uses taggedAny; either tag
     * or the scheduled purpose's flag is enough.
     */
    fun requirePhoto(): Boolean = tags.taggedIgnoringError("require-photo") || (scheduledRoutePurpose?.isRequirePhoto ?: false)
    fun requireComment(): Boolean = tags.taggedAnyIgnoringError("require-comment") || (scheduledRoutePurpose?.isRequireComment ?: false)

    override fun hashCode(): Int {
        return (mid ushr 32 xor mid)
    }

    /**
     * Two meters are equal when they are the same class and have the same mid, matching the
     * companion's same().
     */
    override fun equals(other: Any?): Boolean {
        return (this === other)
                || ((other != null)
                && (javaClass == other.javaClass)
                && mid == (other as Meter).mid)
    }

    override fun toString(): String {
        return serial
    }

    fun hasSurveyData(): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.hasSurveyData)
    }

    /**
     * With timestampFormatSpecifier true, "%s" replaces the millisecond timestamp so the caller
     * can format it later. For example, web mid 200123 with mpcid 7 and forceReplacement true
     * gives "mid200123-%s-mpcid7-replaced.jpg". Replacement meters with a positive replacesMid are
     * named after the replaced mid. A mid of zero or less falls back to "serial-timestamp.jpg",
     * with no mpcid or replacement suffix.
     */
    fun getPhotoFilename(forceReplacementIfHasReplacesMid: Boolean, mpcid: Int = -1, timestampFormatSpecifier: Boolean = false): String {
        val timestamp: Any = if (timestampFormatSpecifier) "%s" else System.currentTimeMillis()
        return if (mid > 0) {
            val idRef = when {
                isFromTheWeb -> "mid$mid"
                (isMeterReplacement || forceReplacementIfHasReplacesMid) && replacesMid > 0 -> "mid$replacesMid"
                else -> serial.toCharSafeSerial()
            }
            "$idRef-$timestamp${if (mpcid != -1) "-mpcid$mpcid" else ""}${if (isMeterReplacement || forceReplacementIfHasReplacesMid) "-replaced" else ""}.jpg"
        } else "${serial.toCharSafeSerial()}-$timestamp.jpg"
    }

    /**
     * Gives the localized collection method name, followed by the AMR mode in parentheses when
     * requested and present, such as "Name (Mode)".
     */
    fun getReadMethod(context: Context, includeAMRMode: Boolean): String {
        val type = StringBuilder(context.resources.getString(collectionMethod.nameResourceId))
        if (includeAMRMode && null != amrMode) {
            type.append(" (").append(amrMode!!.name).append(")")
        }
        return type.toString()
    }

    private fun longFromTags(tags: Tags, myKey: String): Long = when {
        tags.taggedIgnoringError(myKey) -> {
            tags.valueForIgnoringError(myKey).toLong()
        }
        else -> -1
    }

    /**
     * Runs after the fields declared above it. The route name is resolved to an index before any
     * new route item is built. Every constructed Meter is added to the meter DAO's cache, so
     * construction is not free of side effects.
     */
    init {
        val routeNameIndex = meterEntity.routeName?.let { route.routeDataDao.getByValue(it)?.toShort() }
        this.routeItemEntity = routeItemEntity
            ?: route.unfilteredRouteItems.getByMid(meterEntity.mid)
            ?: newFromMeterEntity(route.locationTypes, route.scheduledRoutePurposes, route.bookmarkedMeterDao.getAllBookmarks(), meterEntity, null, routeNameIndex)
        route.meterDao.addToCache(this)
    }

    private fun afterBuild() {
        if (tags.taggedIgnoringError("srtype")) {
            var srTypeValue: String? = null
            try {
                srTypeValue = tags.valueForIgnoringError("srtype")
                readClassification = ReadClassification.fromName(srTypeValue)
            } catch (e: Exception) {
                log.error("Error parsing SR Type: $srTypeValue from $tags", e)
            }
        }
    }

    /**
     * Read from the route item's flag bits. Setting a changed value inserts or deletes the
     * bookmark row, then updates the flag through the route item DAO, so the bitmask and the
     * bookmark table stay in step.
     */
    var bookmarked: Boolean
        get() = routeItemEntity.hasMeterFlag(MeterFlags.isBookmarked)
        set(value) {
            if (value != bookmarked) {
                if (value) {
                    Route.getInstance().bookmarkedMeterDao.insertOrReplace(BookmarkedMeterEntity(mid))
                } else {
                    Route.getInstance().bookmarkedMeterDao.deleteById(mid)
                }
                routeItemEntity?.let {
                    Route.getInstance().routeItemDao.amendRouteItem(it) { it.setMeterFlag(MeterFlags.isBookmarked, value) }
                }
            }
        }

    fun incrementUnuploadedPhotos() { unuploadedPhotos++ }
    fun decrementUnuploadedPhotos() { unuploadedPhotos-- }

    /**
     * Has no effect on an already deleted meter. Otherwise this meter is marked deleted and saved
     * first. If it was replacing another meter, that meter is then restored: its replacedByMid
     * returns to 0, it is undeleted, its read flags are recomputed, and it is saved.
     */
    fun deleteMeter() {
        if (!isDeleted) {
            val replacementForDeletedMeter = Route.getInstance().meterDao.getMeterById(replacesMid) // the meter this one is replacing
            meterEntity.deleted = true // delete this meter
            saveToDb()
            if (replacementForDeletedMeter != null) { // clear the links and update the route item
                replacementForDeletedMeter.replacedByMid = 0 // set the replaced meter back to non-replaced
                replacementForDeletedMeter.meterEntity.deleted = false //set the deleted flag back to false
                replacementForDeletedMeter.updateReadFlagsForRouteItem()
                replacementForDeletedMeter.saveToDb()
            }
        }
    }

    /**
     * Returns the straight-line distance in metres via Location.distanceTo, or null when the meter
     * has no coordinates in its extended data.
     */
    fun distanceToMeter(location: Location): Float? {
        if (extendedMeterData.isHasLonLat) {
            val meterdestination = androidLocation()
            if (meterdestination != null) {
                return location.distanceTo(meterdestination)
            }
        }
        return null
    }

    /**
     * Whole metres below 1000 are shown in m, anything above in whole km, truncated. For example,
     * 850 gives "850m" and 2750 gives "2km". With no location or no distance, the result is an
     * empty string.
     */
    fun distanceFrom(location: Location?): String {
        if (location != null) {
            val distance = distanceToMeter(location)?.toInt()
            if (distance != null) {
                val divisor = if (distance < 1000) 1 else 1000
                val measure = if (distance < 1000) "m" else "km"
                return "${distance / divisor}$measure"
            }
        }
        return ""
    }

    /**
     * The stored skip group id serves as the proximity group; a missing value becomes -1, which
     * otherMidsInProximityGroup treats as no group.
     */
    val proximityGroupId get() = meterEntity.skipGroupId ?: -1

    val accountName get() = meterEntity.accountName
    val accountAddress get() = meterEntity.accountAddress
    val propertyAddress get() = meterEntity.propertyAddress
    val propertyPostcode get() = meterEntity.propertyPostcode
}
