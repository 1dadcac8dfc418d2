package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable
import app.miu.MiuSpec
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.api.IBarcodePresenter

/**
 * Intelis V2 MIU label presenter that keeps the meter serial: a label "<meterserial>;<MIU>" is
 * handed to the MIU field whole (trimmed), which splits it into the MIU and the serial. Any other
 * text is returned as given.
 */
class IntelisV2BarcodePresenterWithSerial : IBarcodePresenter {
    // The whole label is needed, so the code is not split first.
    override val allowBarcodeSplitting: Boolean = false

    override fun print(printedResult: String, resultFormat: ResultFormat): String {
        val trimmed = printedResult.trim()
        return if (MiuSpec.IntelisV2Miu.intelisBarcodeMiuAndSerialPattern.matcher(trimmed).matches()) trimmed else printedResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A placeholder int that createFromParcel reads and discards; keep both sides paired.
        dest.writeInt(1)
    }

    class IntelisV2BarcodePresenterWithSerialCreator : Parcelable.Creator<IntelisV2BarcodePresenterWithSerial> {
        override fun createFromParcel(parcel: Parcel): IntelisV2BarcodePresenterWithSerial {
            parcel.readInt()
            return IntelisV2BarcodePresenterWithSerial()
        }

        override fun newArray(size: Int): Array<IntelisV2BarcodePresenterWithSerial?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntelisV2BarcodePresenterWithSerial> =
            IntelisV2BarcodePresenterWithSerialCreator()
    }
}
