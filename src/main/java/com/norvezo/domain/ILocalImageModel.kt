/*
 * Models a local image as one of three Parcelable variants: a temporary image, an existing image
 * whose uri uses the content scheme, and an existing image with any other uri. The companion
 * factories choose the variant, so callers pass a uri rather than picking a class. Each variant
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same
 * order, so any change to one side must be made to the other. Every variant gives Glide the uri's
 * path as its model.
 */
package com.norvezo.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * This interface describes the set of properties that exist on an image, which is needed for Glide to correctly load
 * and display the image.
 */
interface ILocalImageModel : Parcelable {

    /**
     * Null only for TempImage; both existing-image variants require an id.
     */
    val imageId: Int?

    val fileUri: Uri

    val photoComment: String

    /**
     * True for existing images whose uri doesn't use the "content" scheme.
     */
    val isRelative: Boolean

    /**
     * Returns the path of fileUri to be passed through to Glide, or an empty string when the uri has no path.
     */
    fun toGlideModel(): Any?

    val photoCategoryId: Int?

    data class TempImage(override val fileUri: Uri, val isReadOnly: Boolean): ILocalImageModel {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(fileUri, flags)
            // The Boolean is stored as an int, and createFromParcel reads any nonzero value back
            // as true.
            parcel.writeInt(if (isReadOnly) 1 else 0)
        }

        // A temp image has no id, comment or category, so these are fixed to null or empty values
        // and are not written to the parcel.
        override val imageId: Int? = null

        override val isRelative = false

        override val photoCategoryId: Int? = null

        override val photoComment = ""

        // A uri with no path, such as an opaque one, yields "" rather than null.
        override fun toGlideModel(): Any? {
            return fileUri.path ?: ""
        }

        companion object CREATOR : Parcelable.Creator<TempImage> {
            /**
             * Reads the uri first and the flag second, matching the order used in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) =
                TempImage(
                    parcel.readParcelable(TempImage::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<TempImage?> = arrayOfNulls(size)
        }
    }

    data class RelativeImage(override val imageId: Int, override val fileUri: Uri, override val photoComment: String, override val photoCategoryId: Int?): ILocalImageModel {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(imageId)
            parcel.writeParcelable(fileUri, flags)
            parcel.writeString(photoComment)

            // The nullable category is written as a presence flag followed by the value: null
            // writes a single 0, while 5 writes 1 then 5. The reader takes the flag first and
            // reads a second int only when the flag is nonzero.
            if(photoCategoryId == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(photoCategoryId)
            }
        }

        override val isRelative = true

        override fun toGlideModel(): Any? {
            return fileUri.path ?: ""
        }

        companion object CREATOR : Parcelable.Creator<RelativeImage> {
            /**
             * Reads id, uri, comment, then the category flag, in the order writeToParcel wrote
             * them.
             */
            override fun createFromParcel(parcel: Parcel) = RelativeImage(
                parcel.readInt(),
                parcel.readParcelable(RelativeImage::class.java.classLoader)!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<RelativeImage?> = arrayOfNulls(size)
        }
    }

    data class ContentSchemeImage(override val imageId: Int, override val fileUri: Uri, override val photoComment: String, override val photoCategoryId: Int?): ILocalImageModel {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(imageId)
            parcel.writeParcelable(fileUri, flags)
            parcel.writeString(photoComment)

            // Uses the same presence-flag encoding as RelativeImage, so both variants lay out
            // their parcels identically.
            if(photoCategoryId == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(photoCategoryId)
            }
        }

        override val isRelative = false

        override fun toGlideModel(): Any? {
            return fileUri.path ?: ""
        }

        companion object CREATOR : Parcelable.Creator<ContentSchemeImage> {
            override fun createFromParcel(parcel: Parcel) = ContentSchemeImage(
                parcel.readInt(),
                parcel.readParcelable(ContentSchemeImage::class.java.classLoader)!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int): Array<ContentSchemeImage?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The photo-picker flag is stored as the image's isReadOnly.
         */
        fun buildTempImage(fileUri: Uri, isFromPhotoPicker: Boolean): TempImage {
            return TempImage(fileUri, isFromPhotoPicker)
        }

        fun buildExistingImage(fileUri: Uri, imageId: Int, photoComment: String = "", photoCategoryId: Int? = null): ILocalImageModel {
            if(fileUri.scheme.equals("content", true)) {
                return ContentSchemeImage(imageId, fileUri, photoComment, photoCategoryId)
            }
            else {
                return RelativeImage(imageId, fileUri, photoComment, photoCategoryId)
            }
        }
    }
}
