/*
 * Describes one reader code with its display order, identifier, texts and flags, and can be used
 * both with kotlinx serialization and as a Parcelable. Equality and hashing use only
 * internalIdentifier, so two codes with different texts but the same identifier are the same entry
 * in sets and maps. The companion factories fix the skip, trouble, category and skip-retain flags
 * for each kind of code. ParcelCreator rebuilds an instance by reading the fields in exactly the
 * order that writeToParcel writes them.
 */
package com.norvezo.syvivik.domain.formdata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReaderCodeData(val displayOrder: Int,
                          val internalIdentifier: Int,
                          val code: String,
                          val name: String,
                          val requiresPhoto: Boolean,
                          val requiresComment: Boolean,
                          val isSkip: Boolean,
                          val isTrouble: Boolean,
                          val parentId: Int?,
                          val isCategory: Boolean = false,
                          val isSkipRetain: Boolean): Parcelable {
    override fun describeContents() = 0
    // Reader codes are identified by their internal identifier alone
    override fun equals(other: Any?) = other === this || other is ReaderCodeData && other.internalIdentifier == internalIdentifier
    /**
     * Returning the identifier keeps hashCode consistent with equals.
     */
    override fun hashCode() = internalIdentifier
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(displayOrder)
        dest.writeInt(internalIdentifier)
        dest.writeString(code)
        dest.writeString(name)
        // Each Boolean is written as an Int of 0 or 1, and ParcelCreator reads any nonzero value
        // as true.
        dest.writeInt(if (requiresPhoto) 1 else 0)
        dest.writeInt(if (requiresComment) 1 else 0)
        dest.writeInt(if (isSkip) 1 else 0)
        dest.writeInt(if (isTrouble) 1 else 0)
        // A presence flag precedes the parent id, which is only written when set
        parentId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeInt(if (isCategory) 1 else 0)
        dest.writeInt(if (isSkipRetain) 1 else 0)
    }

    companion object {
        /**
         * Every factory passes parentId through unchanged and differs from the others only in the
         * four kind flags. Here all four are false.
         */
        fun regular(displayOrder: Int, internalIdentifier: Int, code: String, name: String, requiresPhoto: Boolean, requiresComment: Boolean, parentId: Int?) = ReaderCodeData(displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip = false, isTrouble = false, parentId, false, false)
        fun trouble(displayOrder: Int, internalIdentifier: Int, code: String, name: String, requiresPhoto: Boolean, requiresComment: Boolean, parentId: Int?) = ReaderCodeData(displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip = false, isTrouble = true, parentId, false, false)
        fun skip(displayOrder: Int, internalIdentifier: Int, code: String, name: String, requiresPhoto: Boolean, requiresComment: Boolean, parentId: Int?) = ReaderCodeData(displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip = true, isTrouble = false, parentId, false, false)
        /**
         * This is the only factory that sets both isSkip and isSkipRetain, while skip leaves
         * isSkipRetain false.
         */
        fun skipRetain(displayOrder: Int, internalIdentifier: Int, code: String, name: String, requiresPhoto: Boolean, requiresComment: Boolean, parentId: Int?) = ReaderCodeData(displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip = true, isTrouble = false, parentId, false, true)
        /**
         * Sets only isCategory and clears the skip and trouble flags.
         */
        fun category(displayOrder: Int, internalIdentifier: Int, code: String, name: String, requiresPhoto: Boolean, requiresComment: Boolean, parentId: Int?) = ReaderCodeData(displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip = false, isTrouble = false, parentId, true, false)

        @JvmField
        val CREATOR: Parcelable.Creator<ReaderCodeData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ReaderCodeData> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads consume
         * the Parcel in the same order that writeToParcel wrote the fields.
         */
        override fun createFromParcel(src: Parcel): ReaderCodeData = ReaderCodeData(
                displayOrder = src.readInt(),
                internalIdentifier = src.readInt(),
                code = src.readString()!!,
                name = src.readString()!!,
                requiresPhoto = src.readInt() != 0,
                requiresComment = src.readInt() != 0,
                isSkip = src.readInt() != 0,
                isTrouble = src.readInt() != 0,
                parentId = if (src.readInt() == 0) null else src.readInt(),
                isCategory = src.readInt() != 0,
                isSkipRetain = src.readInt() != 0
        )
        override fun newArray(size: Int): Array<ReaderCodeData?> = arrayOfNulls(size)
    }
}
