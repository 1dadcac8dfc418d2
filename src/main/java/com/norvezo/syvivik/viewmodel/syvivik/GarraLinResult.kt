/*
 * Models four outcomes that each carry one Int id and report a fixed GarraLinType. Callers can
 * read type and mid through the interface without matching on the case, because every case maps
 * its own named constructor field onto mid and returns a constant type. Parcelling writes just
 * that Int, so the case itself is recovered by whichever CREATOR reads it, and each write/read
 * pair must stay symmetric.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.os.Parcel
import android.os.Parcelable

sealed interface GarraLinResult : Parcelable {
    /**
     * Constant per case and never parcelled; it follows from the concrete class.
     */
    val type: GarraLinType
    /**
     * Aliases each case's own constructor field, e.g. NewMeterResult(7).mid is 7.
     */
    val mid: Int

    data class AdhocReadResult(val createdAdhocMid: Int): GarraLinResult {
        override val type: GarraLinType
            get() = GarraLinType.Adhoc

        override val mid: Int
            get() = createdAdhocMid

        /**
         * No file descriptors are written, so no content flags apply.
         */
        override fun describeContents(): Int = 0

        /**
         * Parcel layout is one Int; flags are ignored and createFromParcel must read exactly that
         * Int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(createdAdhocMid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AdhocReadResult> {
                override fun createFromParcel(parcel: Parcel): AdhocReadResult = AdhocReadResult(
                    createdAdhocMid = parcel.readInt()
                )

                override fun newArray(size: Int): Array<AdhocReadResult?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-Int parcel layout as AdhocReadResult; only the reported type differs.
     */
    data class NewMeterResult(val newMeterMid: Int): GarraLinResult {
        override val type: GarraLinType
            get() = GarraLinType.NewMeter

        override val mid: Int
            get() = newMeterMid

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(newMeterMid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewMeterResult> {
                override fun createFromParcel(parcel: Parcel): NewMeterResult = NewMeterResult(
                    newMeterMid = parcel.readInt()
                )

                override fun newArray(size: Int): Array<NewMeterResult?> = arrayOfNulls(size)
            }
        }
    }

    data class ReplaceMeterResult(val replacedMid: Int): GarraLinResult {
        override val type: GarraLinType
            get() = GarraLinType.ReplaceMeter

        override val mid: Int
            get() = replacedMid

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(replacedMid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReplaceMeterResult> {
                // Reads back the single Int written by writeToParcel into replacedMid.
                override fun createFromParcel(parcel: Parcel): ReplaceMeterResult = ReplaceMeterResult(
                    replacedMid = parcel.readInt()
                )

                override fun newArray(size: Int): Array<ReplaceMeterResult?> = arrayOfNulls(size)
            }
        }
    }

    data class ReplaceMiuResult(val existingMid: Int): GarraLinResult {
        override val type: GarraLinType
            get() = GarraLinType.ReplaceMiu

        override val mid: Int
            get() = existingMid

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(existingMid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReplaceMiuResult> {
                override fun createFromParcel(parcel: Parcel): ReplaceMiuResult = ReplaceMiuResult(
                    existingMid = parcel.readInt()
                )

                // Array of nulls sized as asked, as Parcelable.Creator expects.
                override fun newArray(size: Int): Array<ReplaceMiuResult?> = arrayOfNulls(size)
            }
        }
    }
}
