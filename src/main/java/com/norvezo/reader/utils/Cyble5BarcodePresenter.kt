/*
 * Cuts a scanned code down to the part to show. print keeps at most the first eight characters and
 * never looks at the ResultFormat. The class holds no state, so parceling writes one int and
 * unparceling builds a fresh instance.
 */
package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

class Cyble5BarcodePresenter : IBarcodePresenter {
    // print() cuts its own part out of the whole printed code, so the code is not split first.
    override val allowBarcodeSplitting: Boolean = false

    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        // The range 0..7 is inclusive, so "123456789012" yields "12345678". A shorter code, say
        // "12345", is returned whole.
        if (printedResult.length >= 8) {
            return printedResult.substring(0..7)
        }
        return printedResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Cyble5BarcodePresenterCreator : Parcelable.Creator<Cyble5BarcodePresenter> {
        override fun createFromParcel(parcel: Parcel): Cyble5BarcodePresenter {
            // The int is read back only so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return Cyble5BarcodePresenter()
        }

        override fun newArray(size: Int): Array<Cyble5BarcodePresenter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cyble5BarcodePresenter> =
            Cyble5BarcodePresenterCreator()
    }
}
