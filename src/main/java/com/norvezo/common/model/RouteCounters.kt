/*
 * Tallies route items into per-enum counters and plain integer totals, such as read versus unread,
 * bookmarked, RenviTia versus other meters, and wireless M-Bus meters with or without an
 * encryption key. recount clears everything and then feeds each item through increment with a
 * weight of 1. increment classifies one item by collection method, read type and drive-by status
 * and adds the weight to every counter the item falls into. increment and encryptionKeyAdded are
 * synchronized, and the integer totals are volatile so readers on other threads see the latest
 * values.
 */
package com.norvezo.common.model

import app.db.RouteItem
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.DriveByStatus
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadType

class RouteCounters {
    val byCollectionMethod = EnumCounter(CollectionMethod::class.java)    // all routeItems
    /**
     * Holds only items whose isReadSkippedOrEncrypted is true; increment puts each item into
     * exactly one of this counter and unreadByCollectionMethod.
     */
    val readByCollectionMethod = EnumCounter(CollectionMethod::class.java)
    val unreadByCollectionMethod = EnumCounter(CollectionMethod::class.java)
    val readByReadType = EnumCounter(ReadType::class.java)
    val readByDriveByStatus = EnumCounter(DriveByStatus::class.java)

    /**
     * Private setters mean only clearAll, increment and encryptionKeyAdded change these totals.
     */
    @Volatile var bookmarkCount = 0; private set
    @Volatile var meterCount = 0;  private set
    @Volatile var renviTiaCount = 0;  private set
    @Volatile var mbusWithEncryptionKey = 0;  private set
    @Volatile var mbusWithoutEncryptionKey = 0;  private set

    fun clearAll() {
        byCollectionMethod.clear()
        unreadByCollectionMethod.clear()
        readByCollectionMethod.clear()
        readByReadType.clear()
        readByDriveByStatus.clear()
        bookmarkCount = 0
        meterCount = 0
        renviTiaCount = 0
        mbusWithEncryptionKey = 0
        mbusWithoutEncryptionKey = 0
    }

    /**
     * Moves one meter from the without-key total to the with-key total, so the sum of the two
     * stays the same.
     */
    @Synchronized fun encryptionKeyAdded() {
        mbusWithEncryptionKey++
        mbusWithoutEncryptionKey--
    }

    /**
     * Keeps only methods with a positive total, so the result is empty after clearAll.
     */
    fun getUsedCollectionMethods(): Set<CollectionMethod> {
        return byCollectionMethod.getEntries()
                .filter { it.value > 0}
                .map { it.key }
                .toSet()
    }

    /**
     * Every counter the item belongs to grows by count. For example, a bookmarked, read,
     * non-RenviTia meter that has its key adds count to byCollectionMethod, readByDriveByStatus,
     * mbusWithEncryptionKey, bookmarkCount, readByCollectionMethod, readByReadType and meterCount.
     */
    @Synchronized fun increment(routeItem: RouteItem, count: Int, currentReadSessionLimited: Boolean = false, inNotInRouteFilterSet: Boolean = false) {
        val collectionMethod: CollectionMethod = CollectionMethod.fromCmid(routeItem.collectionMethod.toInt())
        val readType: ReadType = ReadType.fromRtid(routeItem.readType.toInt())
        val isCountable = routeItem.isReadSkippedOrEncrypted
        byCollectionMethod.internalIncrement(collectionMethod, count)
        readByDriveByStatus.internalIncrement(routeItem.getReadDriveByStatus(currentReadSessionLimited, inNotInRouteFilterSet), count)

        // Each item lands in exactly one of the two key totals.
        if (routeItem.isMissingWMBUSEncryptionKey) {
            mbusWithoutEncryptionKey += count
        } else {
            mbusWithEncryptionKey += count
        }

        if (routeItem.hasMeterFlag(MeterFlags.isBookmarked)) bookmarkCount += count

        if (isCountable) {
            readByCollectionMethod.internalIncrement(collectionMethod, count)
            readByReadType.internalIncrement(readType, count)
        } else {
            unreadByCollectionMethod.internalIncrement(collectionMethod, count)
        }

        // RenviTia items are kept out of meterCount, so the two totals split the items between
        // them.
        if (routeItem.hasMeterFlag(MeterFlags.isRenviTia)) {
            renviTiaCount += count
        } else {
            meterCount += count
        }
    }

    /**
     * Clearing first keeps totals from stacking on a previous count; every item is passed the same
     * two flags.
     */
    fun recount(array: Array<RouteItem>, currentReadSessionLimited: Boolean = false, inNotInRouteFilterSet: Boolean = false) {
        clearAll()
        for (ri: RouteItem in array) {
            increment(ri, 1, currentReadSessionLimited, inNotInRouteFilterSet)
        }
    }
}
