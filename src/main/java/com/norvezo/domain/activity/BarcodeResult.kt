/*
 * Pairs a printed barcode value with its ResultFormat and moves both through a Parcel;
 * writeToParcel writes the string first and then the format's name, and Creator reads them back in
 * that same order.
 */
package com.norvezo.domain.activity

import android.os.Parcel
import android.os.Parcelable

data class BarcodeResult(val printedBarcodeValue: String, val format:ResultFormat): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(printedBarcodeValue)
        format.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<BarcodeResult> {
        override fun createFromParcel(source: Parcel): BarcodeResult {
            // The forced non-null read throws if the parcel holds no string here, rather than
            // producing a result.
            return BarcodeResult(
                    source.readString()!!,
                    ResultFormat.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<BarcodeResult?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeResult> = Creator()
    }
}
