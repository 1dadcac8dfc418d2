package app.maps.geometry

import android.os.Parcel
import android.os.Parcelable
import org.maplibre.android.geometry.LatLngSpan

class LatLngSpanCreator : Parcelable.Creator<LatLngSpan> {
    /**
     * Builds the LatLngSpan through its own creator; newArray returns all-null slots.
     */
    override fun createFromParcel(parcel: Parcel): LatLngSpan = LatLngSpan.CREATOR.createFromParcel(parcel)
    override fun newArray(size: Int): Array<LatLngSpan?> = arrayOfNulls(size)
}
