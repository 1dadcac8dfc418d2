/*
 * Carries a GarraLin type and its matching parameters into the intent built by GarraLinContract.
 * The outer class is parceled by hand: it writes the type name and then the parameters, and
 * CREATOR reads them back in that same order. The Parameters subclasses use Parcelize. The
 * companion factories pair each type with its parameters, which the constructor alone does not
 * enforce.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class GarraLinArgs(
    val type: GarraLinType,
    val parameters: Parameters
) : Parcelable {

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by enum name, so renaming a GarraLinType constant makes valueOf throw
        // on read.
        dest.writeString(type.name)
        // CREATOR must read this after the type string, and changing the order on either side
        // breaks decoding.
        dest.writeParcelable(parameters, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    sealed class Parameters : Parcelable {

        @Parcelize
        class ReplaceMeter(val replacedMid: Int): Parameters()

        @Parcelize
        data object AdhocRead: Parameters()

        @Parcelize
        data object AddNewMeter: Parameters()

        @Parcelize
        class ReplaceMiu(val replaceMiuOnMid: Int): Parameters()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarraLinArgs> =
            object : Parcelable.Creator<GarraLinArgs> {
                override fun createFromParcel(parcel: Parcel): GarraLinArgs {
                    // Reads the fields in the order they were written, and a null type string or
                    // null parameters makes the !! throw. The GarraLinArgs class loader is passed
                    // so the Parameters subclasses can be resolved.
                    return GarraLinArgs(
                        GarraLinType.valueOf(parcel.readString()!!),
                        parcel.readParcelable<Parameters>(GarraLinArgs::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<GarraLinArgs?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * For example, replaceMeter(42) yields type ReplaceMeter with
         * Parameters.ReplaceMeter(replacedMid = 42).
         */
        fun replaceMeter(replacedMid: Int): GarraLinArgs =
            GarraLinArgs(GarraLinType.ReplaceMeter, Parameters.ReplaceMeter(replacedMid))

        fun addNewMeter(): GarraLinArgs =
            GarraLinArgs(GarraLinType.NewMeter, Parameters.AddNewMeter)

        fun addAdhocRead(): GarraLinArgs =
            GarraLinArgs(GarraLinType.Adhoc, Parameters.AdhocRead)

        fun replaceMiu(replaceMiuOnMid: Int): GarraLinArgs =
            GarraLinArgs(GarraLinType.ReplaceMiu, Parameters.ReplaceMiu(replaceMiuOnMid))
    }
}
