/*
 * Carries the reader codes a user picked, together with the active filter, packed into a Parcel so
 * it can pass between Android components.
 */
package com.norvezo.syvivik.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.syvivik.contracts.ReaderCodeFilter

class SelectReaderCodeResult(
    val selectedCodes: IntArray,
    val filter: ReaderCodeFilter
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the array first, then the enum's name; createFromParcel must read them in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(selectedCodes)
        dest.writeString(filter.name)
    }

    companion object CREATOR : Parcelable.Creator<SelectReaderCodeResult> {
        /**
         * Rebuilds the filter from its name, so a null or unknown name throws instead of falling
         * back to a default.
         */
        override fun createFromParcel(parcel: Parcel): SelectReaderCodeResult =
            SelectReaderCodeResult(
                parcel.createIntArray(),
                ReaderCodeFilter.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<SelectReaderCodeResult?> {
            return arrayOfNulls(size)
        }
    }
}
