/*
 * Holds a location type as an id and a display name, with helpers that find one in a list by id
 * and compare it against fixed ids; equality and hashing use only the id, so the name never
 * affects equality.
 */
package app.db

class LocationType(val mltid: Int, val name: String) : EntityWithId {
    override fun toString() = name
    override fun entityPrimaryId(): Int = mltid

    companion object {

        @JvmStatic
        fun getById(locationTypes: List<LocationType>, id: Int): LocationType? =
            locationTypes.find { it.mltid == id }

        fun getIndexOf(locationTypes: List<LocationType>, id: Int) = locationTypes.indexOfFirst { it.mltid == id }

        fun isPrivateLocation(lt: LocationType?) = lt?.mltid == 652

        fun isPublicLocation(lt: LocationType?) = lt?.mltid == 651

        /**
         * A null type counts as unknown, as does an id of -1.
         */
        fun isUnknownLocation(lt: LocationType?) = lt == null || lt.mltid == -1

        fun isInternal(lt: LocationType?) = lt?.mltid == 1252

        fun isExternal(lt: LocationType?) = lt?.mltid == 1251

        fun hasInternalExternalType(lt: LocationType?) = isInternal(lt) || isExternal(lt)
    }

    override fun equals(other: Any?) = mltid == (other as? LocationType)?.mltid

    override fun hashCode() = mltid

}
