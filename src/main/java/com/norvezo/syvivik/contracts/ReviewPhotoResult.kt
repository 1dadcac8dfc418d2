/*
 * Holds the reviewed photo's URI, comment, optional category and deleted flag so they can travel
 * through a Parcel. It has no photo id, unlike the edit result, and reading must mirror the write
 * order field by field.
 */
package com.norvezo.syvivik.contracts

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ReviewPhotoResult(
        val photoUri: Uri,
        val photoComment: String,
        val photoCategoryId: Int?,
        val deleted: Boolean = false,
) : Parcelable {

    /**
     * The reads follow the write order exactly, and the non-null assertions throw if the URI or
     * comment is absent.
     */
    constructor(parcel: Parcel) : this(
        photoUri = parcel.readParcelable(ReviewPhotoResult::class.java.classLoader)!!,
        photoComment = parcel.readString()!!,
        photoCategoryId = if (parcel.readInt() != 0) parcel.readInt() else null,
        deleted = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(photoUri, flags)
        parcel.writeString(photoComment)
        // A flag of 1 precedes a present category, and a lone 0 marks null. For example, category
        // 3 is written as 1, 3.
        photoCategoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (deleted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewPhotoResult> {
        override fun createFromParcel(parcel: Parcel): ReviewPhotoResult = ReviewPhotoResult(parcel)
        override fun newArray(size: Int): Array<ReviewPhotoResult?> = arrayOfNulls(size)
    }
}
