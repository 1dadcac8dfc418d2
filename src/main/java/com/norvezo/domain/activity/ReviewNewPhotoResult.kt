/*
 * Carries the outcome of reviewing a new photo (URI, comment, optional category, deletion flag and
 * optional location) as a Parcelable so it can pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the Parcel stores values by
 * position, not by name.
 */
package com.norvezo.domain.activity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ReviewNewPhotoResult(val identifier: Parcelable?, val photoUri: Uri, val photoComment: String, val photoCategoryId: Int?, val deleted: Boolean = false,
    val latitude: Double? = null, val longitude: Double? = null, val accuracy: Float? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(identifier, flags)
        parcel.writeParcelable(photoUri, flags)
        parcel.writeString(photoComment)
        // Each nullable field is written as a presence int: 0 alone for null, or 1 followed by the
        // value.
        if (photoCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photoCategoryId)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (deleted) 1 else 0)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (accuracy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(accuracy)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewNewPhotoResult> {
        override fun createFromParcel(parcel: Parcel): ReviewNewPhotoResult {
            // Kotlin evaluates these arguments left to right, so each read takes values from the
            // Parcel in the order writeToParcel wrote them. A presence flag of 0 yields null
            // without reading a value.
            return ReviewNewPhotoResult(
                parcel.readParcelable(ReviewNewPhotoResult::class.java.classLoader),
                parcel.readParcelable<Uri>(ReviewNewPhotoResult::class.java.classLoader)!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ReviewNewPhotoResult?> {
            return arrayOfNulls(size)
        }
    }
}
