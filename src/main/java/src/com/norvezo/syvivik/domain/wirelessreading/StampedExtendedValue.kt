/*
 * Pairs a Joda DateTime with a long index and makes the pair Parcelable, writing both fields out
 * and reading them back through a matching creator.
 */
package com.norvezo.syvivik.domain.wirelessreading

data class StampedExtendedValue(val date: org.joda.time.DateTime, val index: Long): android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeSerializable(this.date)
        dest.writeLong(this.index)
    }

    class ParcelCreator : android.os.Parcelable.Creator<StampedExtendedValue> {
        override fun createFromParcel(parcel: android.os.Parcel): StampedExtendedValue {
            // Reads in the same order writeToParcel wrote, the serialized date first and then the
            // long index, so changing either side's order breaks both values.
            return StampedExtendedValue(parcel.readSerializable() as org.joda.time.DateTime, parcel.readLong())
        }

        override fun newArray(size: Int): Array<StampedExtendedValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<StampedExtendedValue>
                = StampedExtendedValue.ParcelCreator()
    }
}
