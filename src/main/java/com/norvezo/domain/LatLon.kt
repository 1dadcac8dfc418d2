/*
 * Geographic coordinate that can be passed through a Parcel, with (0, 0) treated as null island,
 * meaning no position.
 */
package com.norvezo.domain

import androidx.compose.runtime.Stable

import android.os.Parcel
import android.os.Parcelable
import java.text.NumberFormat
import kotlin.math.abs

@Stable
data class LatLon(override val lat: Double, override val lon: Double) : ILatLon, Parcelable {
    val isNullIsland get() = (lat == 0.0 && lon == 0.0)

    fun takeIfNotNullIsland(): LatLon? = if (isNullIsland) null else this

    /**
     * Hemisphere letters come from the sign and the magnitude comes from numberFormat. For
     * example, lat -33.5 and lon 151.2 give S33.5 E151.2 when the format prints one decimal; -0.0
     * counts as N or E.
     */
    fun toGpsString(numberFormat: NumberFormat): String {
        val gpsPrefix1 = if (lat >= 0.0) "N" else "S"
        val gpsPrefix2 = if (lon >= 0.0) "E" else "W"
        return gpsPrefix1 +
                numberFormat.format(abs(lat)) +
                " " + gpsPrefix2 + numberFormat.format(abs(lon))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lon)
    }
    override fun describeContents(): Int = 0

    companion object {
        fun LatLon?.isNotNull() = (this != null && ! this.isNullIsland)
        /**
         * A null side counts as (0, 0). Returns false only when both differences are strictly
         * below tolerance, so (0, 0) against null is not different.
         */
        fun LatLon?.notEqualsWithTol(other: LatLon?, tolerance: Double = 0.0000001): Boolean {
            val aLatLon = this ?: nullIsland
            val bLatLon = other ?: nullIsland
            if(abs(aLatLon.lat - bLatLon.lat) < tolerance && abs(aLatLon.lon - bLatLon.lon) < tolerance)
                    return false
            return true
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LatLon> = object : Parcelable.Creator<LatLon> {
            // Reads lat then lon, matching the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = LatLon(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLon?>(size)
        }

        val nullIsland = LatLon(0.0, 0.0)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLon) return false

        // compareTo makes NaN equal itself and 0.0 differ from -0.0, which matches Double.hashCode
        // below.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        return result
    }

    override fun toString(): String {
        return "LatLon(lat=$lat, lon=$lon)"
    }
}
