/*
 * Starts RadianConfigurationActivity with an Input bundle and reports back whether that activity
 * returned success. Input implements Parcelable by hand so it can travel as an Intent extra.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

class RadianConfigurationContract : ActivityResultContract<RadianConfigurationContract.Input, Boolean>() {

    data class Input(
        val mid: Int,
        val serial: String,
        val index: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in the order mid, serial, index, and createFromParcel must read them
         * back in exactly that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(mid)
            dest.writeString(serial)
            dest.writeString(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Input> {
                // The non-null assertions throw if either string arrives as null.
                override fun createFromParcel(parcel: Parcel) = Input(
                    mid = parcel.readInt(),
                    serial = parcel.readString()!!,
                    index = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Input>(size)
            }
        }
    }

    /**
     * The receiving activity must read the Parcelable under the "input" key.
     */
    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, RadianConfigurationActivity::class.java)
            .putExtra("input", input)
    }

    /**
     * resultCode is never checked; only the "success" extra counts, and a null intent or a missing
     * extra gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return intent?.getBooleanExtra("success", false) ?: false
    }
}
