/*
 * Holds one location type, made of an mltid and a display name read through Room column names.
 * Companion helpers look types up in a list and classify a possibly null type by comparing its
 * mltid with fixed values. Identity rests on mltid alone, because equals, hashCode and
 * entityPrimaryId all use it. Two types with the same mltid but different names are therefore
 * equal.
 */
package app.db.dao

import androidx.room.ColumnInfo

class LocationType(@ColumnInfo(name = "mltid") val mltid: Int, @ColumnInfo(name = "multiname") val name: String): BaseEntity {

    companion object{
        @JvmStatic
        fun getById(locationTypes: List<LocationType>, mltid: Int): LocationType?{
            for (type in locationTypes) {
                if (type.mltid == mltid) return type
            }
            return null
        }

        /**
         * Scans the list linearly and returns the first index whose mltid matches. It returns -1
         * when nothing matches or the list is empty.
         */
        fun getIndexOf(locationTypes: List<LocationType>, mltid: Int): Int{
            for (i in locationTypes.indices) {
                if (locationTypes[i].mltid == mltid)
                    return i
            }
            return -1
        }

        /**
         * Unlike the other checks, a null type gives true here, as does an mltid of -1.
         */
        fun isUnknownLocation(locationType: LocationType?): Boolean{
            return locationType == null || locationType.mltid == -1
        }

        fun isPrivateLocation(locationType: LocationType?): Boolean {
            if (locationType == null) return false
            return locationType.mltid == 652
        }

        fun isPublicLocation(locationType: LocationType?): Boolean {
            if (locationType == null) return false
            return locationType.mltid == 651
        }

        /**
         * True exactly when mltid equals one of the two values that isInternal and isExternal
         * test. Null gives false.
         */
        fun hasInternalExternalType(locationType: LocationType?): Boolean {
            if (locationType == null) return false

            return isInternal(locationType) || isExternal(locationType)
        }

        fun isInternal(locationType: LocationType?): Boolean {
            if (locationType == null) return false

            return locationType.mltid == 1252
        }

        fun isExternal(locationType: LocationType?): Boolean {
            if (locationType == null) return false

            return locationType.mltid == 1251
        }
    }

    override fun entityPrimaryId(): Int {
        return mltid
    }

    /**
     * String conversion shows the name rather than the mltid.
     */
    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        val otherLocationType: LocationType? = if (other is LocationType) other else null
        if (otherLocationType == null) return false
        return mltid == otherLocationType.mltid
    }

    override fun hashCode(): Int {
        return mltid
    }
}
