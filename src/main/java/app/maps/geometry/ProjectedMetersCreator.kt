package app.maps.geometry

import android.os.Parcel
import android.os.Parcelable
import org.maplibre.android.geometry.ProjectedMeters

class ProjectedMetersCreator : Parcelable.Creator<ProjectedMeters> {
    /**
     * Builds the ProjectedMeters through its own creator; newArray returns all-null slots.
     */
    override fun createFromParcel(parcel: Parcel): ProjectedMeters = ProjectedMeters.CREATOR.createFromParcel(parcel)
    override fun newArray(size: Int): Array<ProjectedMeters?> = arrayOfNulls(size)
}
