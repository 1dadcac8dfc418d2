/*
 * Carries a reader code array, a selection array, a filter value and a single-selection flag
 * across a Parcel. writeToParcel and ParametersCreator.createFromParcel must keep the same field
 * order: the code count, then each code in ReaderCodeData's own parcel format, then the
 * selections, the filter and the flag.
 */
package com.norvezo.syvivik.contracts

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.syvivik.domain.formdata.ReaderCodeData

class ReaderCodeActivityParameters(
    val readerCodeData: Array<ReaderCodeData>,
    val readerCodeSelections: IntArray,
    val readerCodeFilter: Int,
    val singleSelectionMode: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many codes to rebuild.
        readerCodeData.let { readerCodeData ->
            dest.writeInt(readerCodeData.size)
            for (code in readerCodeData) {
                code.writeToParcel(dest, flags)
            }
        }
        dest.writeIntArray(readerCodeSelections)
        dest.writeInt(readerCodeFilter)
        // The reader treats any nonzero value as true.
        dest.writeInt(if (singleSelectionMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ReaderCodeActivityParameters> = ParametersCreator()
    }

    class ParametersCreator : Parcelable.Creator<ReaderCodeActivityParameters> {
        override fun createFromParcel(src: Parcel): ReaderCodeActivityParameters {
            // Array fills indices in order, so the codes come back in the order they were written,
            // and a count of 0 gives an empty array.
            val readerCodeData = Array(src.readInt()) { ReaderCodeData.CREATOR.createFromParcel(src) }
            val readerCodeSelections = src.createIntArray()
            val readerCodeFilter = src.readInt()
            val singleSelectionMode = src.readInt() != 0
            return ReaderCodeActivityParameters(readerCodeData, readerCodeSelections, readerCodeFilter, singleSelectionMode)
        }

        override fun newArray(size: Int): Array<ReaderCodeActivityParameters?> = arrayOfNulls(size)
    }
}
