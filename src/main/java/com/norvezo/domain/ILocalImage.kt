/*
 * Models a local image as one of two parcelable variants: a new image with no id, which records
 * whether it came from the gallery picker and may carry a capture location, and a stored image
 * with an id, timestamp, comment and category. Both variants expose the same read-only properties
 * through the interface, and the new variant answers the stored-only ones with fixed values. Each
 * variant writes its fields to a Parcel, and its CREATOR reads them back in the same order.
 */
package com.norvezo.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A local image file. It is either a new [TempImage] or an [ExistingImage] with a known [imageId].
 * [identifier] is an optional value that the caller can attach to either kind.
 */
sealed interface ILocalImage : Parcelable {

    /** Image without an id. It may carry the location where it was taken. */
    data class TempImage(
        override val fileUri: Uri,
        val isFromGalleryPicker: Boolean,
        override val identifier: Parcelable? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val accuracy: Float? = null
    ) : ILocalImage {

        /**
         * Always null here, which separates this variant from ExistingImage when it is read
         * through the interface.
         */
        override val imageId: Long? get() = null

        override val photoTimestamp: Long? get() = null

        /**
         * Always empty for this variant; only ExistingImage carries a stored comment.
         */
        override val photoComment: String get() = ""

        override val photoCategoryId: Int? get() = null

        /**
         * Compares the scheme without regard to case, so "CONTENT" also matches; a URI with no
         * scheme yields null, and Kotlin's nullable equals then returns false.
         */
        override fun isContentScheme(): Boolean = fileUri.scheme.equals("content", ignoreCase = true)

        /**
         * Passes Glide the URI's path string rather than the Uri object.
         */
        override fun toGlideModel(): Any = fileUri.path ?: ""

        override fun describeContents(): Int = 0

        /**
         * Field order must match createFromParcel exactly: Uri, the picker flag as 1 or 0,
         * identifier, then latitude, longitude and accuracy.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(fileUri, flags)
            dest.writeInt(if (isFromGalleryPicker) 1 else 0)
            dest.writeParcelable(identifier, flags)
            // A nullable number is written as a presence flag followed by the value only when it
            // is present; for example, latitude 52.5 writes 1 then 52.5, and null writes only 0.
            if (latitude != null) { dest.writeInt(1); dest.writeDouble(latitude) } else dest.writeInt(0)
            if (longitude != null) { dest.writeInt(1); dest.writeDouble(longitude) } else dest.writeInt(0)
            if (accuracy != null) { dest.writeInt(1); dest.writeFloat(accuracy) } else dest.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<TempImage> {
            /**
             * Reads the fields in write order. The Uri is asserted non-null because writeToParcel
             * always writes the non-null fileUri.
             */
            override fun createFromParcel(parcel: Parcel) = TempImage(
                parcel.readParcelable(TempImage::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readParcelable(TempImage::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )

            override fun newArray(size: Int): Array<TempImage?> = arrayOfNulls(size)
        }
    }

    /** Image with a known [imageId]. */
    data class ExistingImage(
        override val imageId: Long,
        override val fileUri: Uri,
        override val photoTimestamp: Long?,
        override val photoComment: String,
        override val photoCategoryId: Int?,
        override val identifier: Parcelable? = null,
    ) : ILocalImage {
        override fun isContentScheme(): Boolean = fileUri.scheme.equals("content", ignoreCase = true)

        override fun toGlideModel(): Any = fileUri.path ?: ""

        override fun describeContents(): Int = 0

        /**
         * Order is id, Uri, flagged timestamp, comment, flagged category, identifier;
         * createFromParcel below reads the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(imageId)
            dest.writeParcelable(fileUri, flags)
            if (photoTimestamp != null) { dest.writeInt(1); dest.writeLong(photoTimestamp) } else dest.writeInt(0)
            // photoComment is non-null, so the readString()!! on the reading side gets a value for
            // parcels written here.
            dest.writeString(photoComment)
            if (photoCategoryId != null) { dest.writeInt(1); dest.writeInt(photoCategoryId) } else dest.writeInt(0)
            dest.writeParcelable(identifier, flags)
        }

        companion object CREATOR : Parcelable.Creator<ExistingImage> {
            override fun createFromParcel(parcel: Parcel) = ExistingImage(
                parcel.readLong(),
                parcel.readParcelable(ExistingImage::class.java.classLoader)!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable(ExistingImage::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ExistingImage?> = arrayOfNulls(size)
        }
    }

    /**
     * These properties are the view shared by both variants; imageId, photoTimestamp and
     * photoCategoryId are always null for TempImage.
     */
    val fileUri: Uri
    val imageId: Long?
    val photoTimestamp: Long?
    val photoComment: String
    val photoCategoryId: Int?
    val identifier: Parcelable?

    fun isContentScheme(): Boolean

    fun toGlideModel(): Any

    /**
     * Returns a copy of this image that carries [identifier].
     */
    fun withIdentifier(identifier: Parcelable?): ILocalImage = when (this) {
        is TempImage -> copy(identifier = identifier)
        is ExistingImage -> copy(identifier = identifier)
    }

    companion object {
        fun buildTempImage(
            fileUri: Uri,
            isFromGalleryPicker: Boolean,
            identifier: Parcelable? = null,
            latitude: Double? = null,
            longitude: Double? = null,
            accuracy: Float? = null,
        ): TempImage = TempImage(fileUri, isFromGalleryPicker, identifier, latitude, longitude, accuracy)

        /**
         * Takes fileUri before imageId, the reverse of the constructor's order, and defaults the
         * comment to empty and the category to null. It is declared to return the interface type.
         */
        fun buildExistingImage(
            fileUri: Uri,
            imageId: Long,
            photoTimestamp: Long?,
            photoComment: String = "",
            photoCategoryId: Int? = null,
            identifier: Parcelable? = null,
        ): ILocalImage = ExistingImage(imageId, fileUri, photoTimestamp, photoComment, photoCategoryId, identifier)
    }
}
