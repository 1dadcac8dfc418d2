/*
 * Carries the outcome of an image edit through a Parcel: photo id, URI, optional category, comment
 * and a deleted flag. The Parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them, or every later value shifts.
 */
package com.norvezo.syvivik.contracts

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EditImageResult(
    val photoId: Int,
    val photoUri: Uri,
    val photoCategoryId: Int?,
    val comment: String,
    val deleted: Boolean = false,
) : Parcelable {

    /**
     * The non-null assertions throw if the parcel holds no URI or comment where writeToParcel
     * would have put them.
     */
    constructor(parcel: Parcel) : this(
        photoId = parcel.readInt(),
        photoUri = parcel.readParcelable(EditImageResult::class.java.classLoader)!!,
        photoCategoryId = if (parcel.readInt() != 0) parcel.readInt() else null,
        comment = parcel.readString()!!,
        deleted = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photoId)
        parcel.writeParcelable(photoUri, flags)
        // The nullable category becomes a presence flag followed by the value. For example, 7 is
        // written as 1, 7 and null as a lone 0.
        photoCategoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(comment)
        // The Boolean is stored as an Int, and the constructor maps any non-zero value back to
        // true.
        parcel.writeInt(if (deleted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditImageResult> {
        override fun createFromParcel(parcel: Parcel): EditImageResult = EditImageResult(parcel)
        override fun newArray(size: Int): Array<EditImageResult?> = arrayOfNulls(size)
    }
}
