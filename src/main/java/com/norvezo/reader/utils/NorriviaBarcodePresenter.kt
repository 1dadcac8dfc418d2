/*
 * Shows a scanned code only when it is exactly fifteen characters long. print then returns it
 * unchanged, and otherwise returns an empty string, whatever the ResultFormat. The class holds no
 * state, so its parcel holds one int that createFromParcel reads past before building a new
 * instance.
 */
package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

class NorriviaBarcodePresenter : IBarcodePresenter {
    // print() cuts its own part out of the whole printed code, so the code is not split first.
    override val allowBarcodeSplitting: Boolean = false

    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        // A code of fourteen or sixteen characters gives "", so callers never receive partial
        // text.
        return if (printedResult.length == 15) printedResult else ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class NorriviaBarcodePresenterCreator : Parcelable.Creator<NorriviaBarcodePresenter> {
        override fun createFromParcel(parcel: Parcel): NorriviaBarcodePresenter {
            parcel.readInt()
            return NorriviaBarcodePresenter()
        }

        override fun newArray(size: Int): Array<NorriviaBarcodePresenter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorriviaBarcodePresenter> =
            NorriviaBarcodePresenterCreator()
    }
}
