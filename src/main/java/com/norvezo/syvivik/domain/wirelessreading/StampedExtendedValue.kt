/*
 * Pairs a Joda DateTime with a Long index and makes the pair Parcelable, writing the date as a
 * Serializable and then the long, and reading them back in that same order.
 */
package com.norvezo.syvivik.domain.wirelessreading

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class StampedExtendedValue(val date: DateTime, val index: Long): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeLong(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampedExtendedValue> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StampedExtendedValue> {
        /**
         * The reads must match the order used in writeToParcel, date first and then index, or the
         * parcel data would be misread.
         */
        override fun createFromParcel(p: Parcel) = StampedExtendedValue(
            p.readSerializable() as DateTime,
            p.readLong()
        )
        override fun newArray(size: Int): Array<StampedExtendedValue?> = arrayOfNulls(size)
    }
}
