package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

/**
 * Reads a transponder's Bluetooth MAC address out of a scanned label: the first twelve hex digits,
 * written plain or in pairs split by ':' or '-', come back as AA:BB:CC:DD:EE:FF. A label holding
 * no such address is returned as scanned.
 */
class MacAddressBarcodePresenter : IBarcodePresenter {
    // print looks for the address anywhere in the whole label itself.
    override val allowBarcodeSplitting: Boolean = false

    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        val match = MAC_PATTERN.find(printedResult) ?: return printedResult
        return match.value.filter { it.isLetterOrDigit() }.uppercase().chunked(2).joinToString(":")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class MacAddressBarcodePresenterCreator : Parcelable.Creator<MacAddressBarcodePresenter> {
        override fun createFromParcel(parcel: Parcel): MacAddressBarcodePresenter {
            parcel.readInt()
            return MacAddressBarcodePresenter()
        }

        override fun newArray(size: Int): Array<MacAddressBarcodePresenter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private val MAC_PATTERN = Regex("[0-9A-Fa-f]{2}(?:[:-]?[0-9A-Fa-f]{2}){5}")

        @JvmField
        val CREATOR: Parcelable.Creator<MacAddressBarcodePresenter> =
            MacAddressBarcodePresenterCreator()
    }
}
