/*
 * Picks the part of a scanned code to show. print accepts only codes that start with "5322" and
 * are at least sixteen characters long, and every other code yields an empty string. Parceling
 * stores one int, and restoring builds a new stateless instance.
 */
package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

class HomeriderBarcodePresenter : IBarcodePresenter {
    // print() cuts its own part out of the whole printed code, so the code is not split first.
    override val allowBarcodeSplitting: Boolean = false

    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        // Both checks must hold. substring(4, 16) drops the four-character prefix and anything
        // past index 15, so "5322123456789012XY" gives "123456789012".
        if (printedResult.length >= 16 && printedResult.startsWith("5322")) {
            return printedResult.substring(4, 16)
        }
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class HomeriderBarcodePresenterCreator : Parcelable.Creator<HomeriderBarcodePresenter> {
        override fun createFromParcel(parcel: Parcel): HomeriderBarcodePresenter {
            parcel.readInt()
            return HomeriderBarcodePresenter()
        }

        override fun newArray(size: Int): Array<HomeriderBarcodePresenter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeriderBarcodePresenter> =
            HomeriderBarcodePresenterCreator()
    }
}
