package app.db

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.DriveByStatus
import com.norvezo.reader.db.model.HasFlagValue
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.getDistance

/**
 * One row of the `routeitems` table: the small, always-loaded summary of a meter (or AMR group) in
 * the route that lists, filters, counters and drive-by work on. The meter's full data stays in
 * `meters`; [id] is its mid. Meter flags are worked out when the route is loaded
 * (Meter.getMeterFlags), read flags and read type from the meter's current read
 * (Read.setReadTypeAndFlags).
 */
class RouteItem @JvmOverloads constructor(
    var id: Int,
    var latitude: Float,
    var longitude: Float,
    var sequence: Int,
    var geoSequence: Int,
    var propertySequence: Int,
    var priority: Long,
    var readClassificationPriority: Byte,
    var collectionMethod: Short,
    var meterFlags: Int,
    var readFlags: Int = 0,
    @set:JvmName("assignReadType") var readType: Byte = ReadType.Undetermined.rtid.toByte(),
    var driveByAttemptPercent: Byte = 0,
    var miu: MiuDevice? = null,
    var encryptionKeyId: Int = KEY_NOT_INITIALIZED,
    var srpid: Int = 0,
    var routeNameIndex: Short? = null,
    var hasPartialRead: Boolean = false,
) : EntityWithId {

    /** The meter's id: route items share the mid of their meter. */
    val mid: Int get() = id

    override fun entityPrimaryId(): Int = id

    val miuString: String? get() = miu?.miuString

    fun hasMeterFlag(flag: HasFlagValue): Boolean = (meterFlags and flag.flagValue) != 0

    fun hasReadFlag(flag: HasFlagValue): Boolean = (readFlags and flag.flagValue) != 0

    fun setMeterFlag(flag: HasFlagValue, value: Boolean) {
        meterFlags = if (value) meterFlags or flag.flagValue else meterFlags and flag.flagValue.inv()
    }

    fun setReadFlag(flag: HasFlagValue, value: Boolean) {
        readFlags = if (value) readFlags or flag.flagValue else readFlags and flag.flagValue.inv()
    }

    fun setReadType(rtid: Byte) {
        readType = rtid
    }

    /** False for an AMR group (renvi tia) row, true for a meter. */
    val isMeter: Boolean get() = !hasMeterFlag(MeterFlags.isRenviTia)

    val hasGps: Boolean get() = latitude != 0F && longitude != 0F

    /** The map shows items with a position that are not deleted. */
    val isShowOnMap: Boolean get() = hasGps && !hasMeterFlag(MeterFlags.isDeleted)

    /** Drive-by has used all its read attempts on this meter ([driveByAttemptPercent] at 100). */
    fun drivebyMaxReadAttemptsReached(): Boolean = driveByAttemptPercent >= 100

    /** True once the meter holds a read of any type, a skip included. */
    fun hasAnyReadType(): Boolean = readType.toInt() != ReadType.Undetermined.rtid

    /** Counts as done for the route counters: read, skipped or read encrypted. */
    val isReadSkippedOrEncrypted: Boolean
        get() = hasAnyReadType() || hasReadFlag(ReadFlags.isEncryptedRead)

    /** A wireless meter whose collection method needs a key, with no key linked to it. */
    val isMissingWMBUSEncryptionKey: Boolean
        get() = CollectionMethod.needsEncryptionKey(collectionMethod.toInt()) && encryptionKeyId <= KEY_NOT_FOUND

    /** A wireless meter that drive-by may read: not deleted and not excluded from drive-by. */
    val isDriveByEligibleMeter: Boolean
        get() = isMeter && hasMeterFlag(MeterFlags.isWireless) &&
            !hasMeterFlag(MeterFlags.isExcludedFromDriveby) && !hasMeterFlag(MeterFlags.isDeleted)

    /** Drive-by reads an eligible meter until it holds a read with an index. */
    fun shouldReadInDriveBy(): Boolean = isDriveByEligibleMeter && !hasReadFlag(ReadFlags.hasIndex)

    /**
     * The meter's state as drive-by shows it. With [currentReadSessionLimited], a skip kept from an
     * earlier session (isSkipRetain) counts as unread; [inNotInRouteFilterSet] items are counted the
     * same way as route items.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getReadDriveByStatus(currentReadSessionLimited: Boolean, inNotInRouteFilterSet: Boolean): DriveByStatus = when {
        currentReadSessionLimited && hasReadFlag(ReadFlags.isSkipRetain) -> DriveByStatus.UnreadOrEncrypted
        hasReadFlag(ReadFlags.isFailedRead) || hasReadFlag(ReadFlags.isSkip) -> DriveByStatus.FailedOrSkipped
        !hasReadFlag(ReadFlags.hasIndex) -> DriveByStatus.UnreadOrEncrypted
        hasReadFlag(ReadFlags.isCriticalAlarmed) -> DriveByStatus.ReadWithCriticalAlarm
        else -> DriveByStatus.ReadWithoutCriticalAlarm
    }

    /** Distance in metres from the given position to this meter. */
    fun getDistanceTo(longitude: Double, latitude: Double): Double =
        getDistance(this.longitude.toDouble(), this.latitude.toDouble(), longitude, latitude)

    override fun equals(other: Any?): Boolean =
        other is RouteItem && id == other.id && latitude == other.latitude && longitude == other.longitude &&
            sequence == other.sequence && geoSequence == other.geoSequence && propertySequence == other.propertySequence &&
            priority == other.priority && readClassificationPriority == other.readClassificationPriority &&
            collectionMethod == other.collectionMethod && meterFlags == other.meterFlags && readFlags == other.readFlags &&
            readType == other.readType && driveByAttemptPercent == other.driveByAttemptPercent && miu == other.miu &&
            encryptionKeyId == other.encryptionKeyId && srpid == other.srpid && routeNameIndex == other.routeNameIndex &&
            hasPartialRead == other.hasPartialRead

    override fun hashCode(): Int = id

    override fun toString(): String =
        "RouteItem(id=$id, sequence=$sequence, collectionMethod=$collectionMethod, meterFlags=${MeterFlags.entries.filter { hasMeterFlag(it) }}, " +
            "readFlags=${ReadFlags.asString(readFlags)}, readType=$readType, miu=$miu, encryptionKeyId=$encryptionKeyId)"

    companion object {
        /** No key lookup has been made for this item yet. */
        const val KEY_NOT_INITIALIZED = -1
        /** A key lookup was made and found no key. */
        const val KEY_NOT_FOUND = 0
    }
}
