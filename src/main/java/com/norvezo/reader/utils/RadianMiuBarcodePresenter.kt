/*
 * Trims a scanned code to at most nine characters for display and ignores the ResultFormat
 * argument. With no fields to save, writeToParcel writes a single int. The creator reads it back
 * and returns a new instance, so a restored presenter acts the same as the one that was written.
 */
package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

class RadianMiuBarcodePresenter : IBarcodePresenter {
    // print() cuts its own part out of the whole printed code, so the code is not split first.
    override val allowBarcodeSplitting: Boolean = false


    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        // The test is strictly greater than nine. A ten-character code loses its last character,
        // while a code of nine or fewer characters, even an empty one, comes back as is.
        return if (printedResult.length > 9) {
            printedResult.substring(0, 9)
        } else printedResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class RadianMiuBarcodePresenterCreator : Parcelable.Creator<RadianMiuBarcodePresenter> {
        override fun createFromParcel(parcel: Parcel): RadianMiuBarcodePresenter {
            parcel.readInt()
            return RadianMiuBarcodePresenter()
        }

        override fun newArray(size: Int): Array<RadianMiuBarcodePresenter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadianMiuBarcodePresenter> =
            RadianMiuBarcodePresenterCreator()
    }
}
