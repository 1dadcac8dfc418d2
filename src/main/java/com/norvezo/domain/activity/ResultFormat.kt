/*
 * Maps integer barcode format flags to named formats and marks the 2D ones. Each value is
 * parcelled by its enum name, and Creator restores it with valueOf.
 */
package com.norvezo.domain.activity

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

enum class ResultFormat(internal val flag: Int, val is2D: Boolean = false): Parcelable {

    /**
     * 256 shr 4 is 16 and 256 shl 3 is 2048. Every flag in the enum is distinct, so a lookup by
     * flag finds at most one entry.
     */
    DataMatrix(256 shr 4, true),
    QrCode(256, true),
    Pdf417(256 shl 3, true),
    Aztec(256 shl 4, true),

    Code128(0x1),
    CodaBar(0x2 shl 2),
    Code39(0x2),
    Code93(0x2 shl 1),
    Ean13(0x2 shl 4),
    Ean8(0x2 shl 5),
    UpcA(0x2 shl 8),
    UpcE(0x2 shl 9),
    Itf(0x2 shl 6),

    Unknown(-0x1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ResultFormat> {
        override fun createFromParcel(source: Parcel): ResultFormat {
            // valueOf throws for a name that matches no entry.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ResultFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultFormat> = Creator()

        /**
         * Built once from all entries keyed by flag, including Unknown under -1.
         */
        private val formats: SparseArray<ResultFormat> = run {
            val array = SparseArray<ResultFormat>(16)
            for (format in entries) {
                array.append(format.flag, format)
            }
            array
        }

        fun getForFormat(format: Int): ResultFormat {
            // A flag absent from the table, such as 3, falls back to Unknown.
            return formats[format] ?: Unknown
        }
    }
}
