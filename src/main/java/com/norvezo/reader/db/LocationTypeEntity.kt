/*
 * Room row for a location type in locationcodetypes, plus companion helpers that look types up in
 * an in-memory list and test a type against fixed ids. Equality and hashing use only mltid, so two
 * instances with the same id but different names are equal and collide in sets and maps. toString
 * gives the name for display.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locationcodetypes"
)
class LocationTypeEntity (
        @PrimaryKey @ColumnInfo(name = "_id") val mltid: Int,
        val name: String
) : ReaderEntity{
    companion object {
        @JvmStatic
        fun getById(locationTypes: List<LocationTypeEntity>, id: Int): LocationTypeEntity? {
            for (locationType in locationTypes) {
                if (locationType.mltid == id) return locationType
            }
            return null
        }

        /**
         * Gives the list position rather than the id, or -1 when the id is absent; for example,
         * ids [5, 7] and id 7 give 1.
         */
        fun getIndexOf(locationTypes: List<LocationTypeEntity>, id: Int): Int {
            for (i in locationTypes.indices) {
                if (locationTypes[i].mltid == id) return i
            }
            return -1
        }

        const val PublicLocationTypeId = 651
        const val PrivateLocationTypeId = 652
        const val InternalTypeId = 1252
        const val ExternalTypeId = 1251
        const val UnknownLocationTypeId = -1

        fun isPublicLocation(locationType: LocationTypeEntity?): Boolean {
            return locationType?.mltid == PublicLocationTypeId
        }

        fun isPrivateLocation(locationType: LocationTypeEntity?): Boolean {
            return locationType?.mltid == PrivateLocationTypeId
        }

        fun isInternal(locationType: LocationTypeEntity?): Boolean {
            return locationType?.mltid == InternalTypeId
        }

        fun isExternal(locationType: LocationTypeEntity?): Boolean {
            return locationType?.mltid == ExternalTypeId
        }

        fun isUnknownLocation(locationType: LocationTypeEntity?): Boolean {
            // Unlike the other tests, a null type counts as unknown here rather than giving false.
            return locationType == null || locationType.mltid == UnknownLocationTypeId
        }

        fun hasInternalExternalType(locationType: LocationTypeEntity?): Boolean {
            if (locationType == null)
                return false
            return isInternal(locationType) || isExternal(locationType)
        }
    }

    override fun toString(): String {
        return name
    }

    override fun entityPrimaryId(): Int {
        return mltid
    }

    /**
     * Define an equality condition where two LocationType is considered equal
     * if and only if their primary key/Id match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? LocationTypeEntity)?.mltid?.equals(mltid) ?: false
    }

    override fun hashCode(): Int { return mltid }
}
