/*
 * Provides a barcode splitter that returns the whole scan as its only item and can travel in an
 * Android Parcel. The splitter holds no state, so unparcelling creates a new instance.
 */
package com.norvezo.reader.syvivik

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.opticalscanner.api.IBarcodeSplitter

/**
 * No matter what the string looks like: you only have one item found in the string.
 */
internal class IntelisWSourceBarcodeSplitter: IBarcodeSplitter {
    override fun parse(fullBarcode: String): List<String> {
        return listOf(fullBarcode)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, so the write and the read must stay
        // paired.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<IntelisWSourceBarcodeSplitter> {
        override fun createFromParcel(parcel: Parcel): IntelisWSourceBarcodeSplitter {
            parcel.readInt()
            return IntelisWSourceBarcodeSplitter()
        }

        override fun newArray(size: Int): Array<IntelisWSourceBarcodeSplitter?> {
            return arrayOfNulls(size)
        }
    }
}
