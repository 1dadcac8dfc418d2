/*
 * Restores a LatLng from a Parcel through its Parcel constructor and allocates arrays filled with
 * nulls.
 */
package app.maps.geometry

import android.os.Parcel
import android.os.Parcelable
import org.maplibre.android.geometry.LatLng

class LatLngCreator : Parcelable.Creator<LatLng> {
    override fun createFromParcel(parcel: Parcel): LatLng = LatLng(parcel)
    override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
}
