/*
 * Holds the display data for one meter row in a list and lets Android pass it between components
 * as a Parcelable. writeToParcel writes every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order to rebuild the object, so adding,
 * removing or reordering a field means changing both methods together. Booleans travel as ints 1
 * or 0 and enums as their constant names. Each nullable value (daysLeft, gpsPosition, flowStatus)
 * is preceded by a 1/0 presence flag.
 */
package com.norvezo.reader.bravarix.api

import android.os.Parcel
import android.os.Parcelable
import com.norvezo.syvivik.domain.validation.VisualSummary
import org.maplibre.android.geometry.LatLng

/**
 * Only mid, serial and gid have no default, so callers must always supply those three. As a data
 * class it gets value equality and copy over all these properties.
 */
data class MeterListItemData(
        val mid: Int,
        val accountName: String="",
        val listItemSideColour: String="",
        val accountAddress: String="",
        val serial: String,
        val gid: Int,
        val listReadStatus: ListReadStatus = ListReadStatus.Unread,
        val newOrReplacedMeterOrMiu: Boolean = false,
        val accountRef: String = "",
        val photosOnNorvezo: Boolean = false,
        val wireless: MeterProtocolIcon = MeterProtocolIcon.Eyeball,
        val specialInstruction: Boolean = false,
        val safeguardNotice: Boolean = false,
        val hasPrivateAccountData: Boolean = false,
        val isBookmared: Boolean = false,
        val daysLeft: Int? = null, val scheduleExpired: Boolean = false,
        val daysLeftSeverity: DaysLeftSeverity = DaysLeftSeverity.NoWarning,
        val isInternal: Boolean = false, val isExternal: Boolean = false,
        val isAlert: Boolean = false,

        val gpsPosition: LatLng?=null,
        val specialGreen: Boolean = false,
        val specialYellow: Boolean = false,
        val specialRed: Boolean = false,
        val isNonDomestic: Boolean = false,
        val isSpecial: Boolean = false,
        val isFromAppointment: Boolean = false,
        val appointmentDate: String = "",
        val flowStatus: VisualSummary? = null,
        val hasComment: Boolean = false,
        val hasUnuploadedPhoto: Boolean = false,
        val isAdhoc: Boolean = false,
        val hasSurveyData: Boolean = false,
        val isShowMissingEncryptionKey: Boolean = false,
        val postCode: String = "",
        val hasTransponder: Boolean = false,
        val partialReadRequiredActionNames: List<String> = emptyList(),
        val partialReadValidationErrorNames: List<String> = emptyList()
) : Parcelable {
    // The constant's name is what goes into the parcel, and valueOf turns it back into a constant
    // when the parcel is read.
    enum class MeterProtocolIcon { Eyeball, RadioGeneric, Touchpad }

    // Each write here must keep the same position and type as its matching read in
    // createFromParcel, because a Parcel has no field names and is read strictly in sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mid)
        parcel.writeString(accountName)
        parcel.writeString(listItemSideColour)
        parcel.writeString(accountAddress)
        parcel.writeString(serial)
        parcel.writeInt(gid)

        // The enum is written as its name string, and the reader restores it with
        // ListReadStatus.valueOf.
        parcel.writeString(listReadStatus.name)
        // A Boolean is encoded as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (newOrReplacedMeterOrMiu) 1 else 0)
        parcel.writeString(accountRef)
        parcel.writeInt(if (photosOnNorvezo) 1 else 0)
        parcel.writeString(wireless.name)

        parcel.writeInt(if (specialInstruction) 1 else 0)
        parcel.writeInt(if (safeguardNotice) 1 else 0)
        parcel.writeInt(if (hasPrivateAccountData) 1 else 0)
        parcel.writeInt(if (isBookmared) 1 else 0)
        // A presence flag comes before the value. For example, daysLeft = 5 writes 1 then 5, while
        // null writes only 0, so the reader must check the flag before it reads a second int.
        if (daysLeft!=null) {
            parcel.writeInt(1)
            parcel.writeInt(daysLeft)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (scheduleExpired) 1 else 0)
        parcel.writeString(daysLeftSeverity.name)
        parcel.writeInt(if (isInternal) 1 else 0)
        parcel.writeInt(if (isExternal) 1 else 0)
        parcel.writeInt(if (isAlert) 1 else 0)

        // After the flag, LatLng serialises its own fields, and the reader rebuilds them with
        // LatLng.CREATOR.
        if (gpsPosition!=null) {
            parcel.writeInt(1)
            gpsPosition.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (specialGreen) 1 else 0)
        parcel.writeInt(if (specialYellow) 1 else 0)
        parcel.writeInt(if (specialRed) 1 else 0)
        parcel.writeInt(if (isNonDomestic) 1 else 0)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeInt(if (isFromAppointment) 1 else 0)
        parcel.writeString(appointmentDate)
        // Only the enum name is written after the flag, and VisualSummary.valueOf restores it on
        // read.
        if (flowStatus!=null) {
            parcel.writeInt(1)
            parcel.writeString(flowStatus.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (hasComment) 1 else 0)
        parcel.writeInt(if (hasUnuploadedPhoto) 1 else 0)
        parcel.writeInt(if (isAdhoc) 1 else 0)
        parcel.writeInt(if (hasSurveyData) 1 else 0)
        parcel.writeInt(if (isShowMissingEncryptionKey) 1 else 0)
        parcel.writeString(postCode)
        parcel.writeInt(if (hasTransponder) 1 else 0)
        // Both lists are written as string lists, and the reader restores them with
        // createStringArrayList.
        parcel.writeStringList(partialReadRequiredActionNames)
        parcel.writeStringList(partialReadValidationErrorNames)
    }

    // Returns 0, meaning the parcel content contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR exposes a static CREATOR field to Java, and Android's
    // Parcelable machinery looks that field up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<MeterListItemData> {
        override fun createFromParcel(parcel: Parcel): MeterListItemData {
            val mid = parcel.readInt()
            // readString returns a nullable type, so !! throws NullPointerException if it reads a
            // null where a non-null property is expected.
            val accountName = parcel.readString()!!
            val listItemSideColour = parcel.readString()!!
            val accountAddress = parcel.readString()!!
            val serial = parcel.readString()!!
            val gid = parcel.readInt()

            // valueOf throws IllegalArgumentException if the name matches no ListReadStatus
            // constant.
            val listReadStatus =
                    ListReadStatus.valueOf(parcel.readString()!!)

            val newOrReplacedMeterOrMiu = parcel.readInt() != 0
            val accountRef = parcel.readString()!!
            val photosOnNorvezo = parcel.readInt() != 0

            val wireless =
                    MeterProtocolIcon.valueOf(parcel.readString()!!)

            val specialInstruction = parcel.readInt() != 0
            val safeguardNotice = parcel.readInt() != 0
            val hasPrivateAccountData = parcel.readInt() != 0
            val isBookmared = parcel.readInt() != 0
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // mirroring the writer.
            val daysLeft: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val scheduleExpired = parcel.readInt() != 0

            val daysLeftSeverity =
                    DaysLeftSeverity.valueOf(parcel.readString()!!)

            val isInternal = parcel.readInt() != 0
            val isExternal = parcel.readInt() != 0
            val isAlert = parcel.readInt() != 0

            val gpsPosition: LatLng? =
                    if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)

            val specialGreen=parcel.readInt()!=0
            val specialYellow=parcel.readInt()!=0
            val specialRed=parcel.readInt()!=0
            // This local is named nonDomestic but is passed positionally into the isNonDomestic
            // parameter.
            val nonDomestic = parcel.readInt() != 0
            val isSpecial = parcel.readInt() != 0
            val isFromAppointment = parcel.readInt() != 0
            val appointmentDate = parcel.readString()!!

            val flowStatus =
                    if (parcel.readInt() == 0) null else VisualSummary.valueOf(parcel.readString()!!)
            val hasComment = parcel.readInt() != 0
            val hasUnuploadedPhoto = parcel.readInt() != 0
            val isAdhoc = parcel.readInt() != 0
            val hasSurveyData = parcel.readInt() != 0
            val isShowMissingEncryptionKey  = parcel.readInt() != 0
            val postCode = parcel.readString()!!
            val hasTransponder = parcel.readInt() != 0
            // Lists come back as ArrayList, and !! throws if the parcel holds a null list.
            val partialReadRequiredActionNames = parcel.createStringArrayList()!!
            val partialReadValidationErrorNames = parcel.createStringArrayList()!!

            // Arguments are positional, so their order must follow the constructor's parameter
            // order. Swapping two neighbours of the same type, such as two Booleans, would still
            // compile but would put values into the wrong properties.
            return MeterListItemData(mid, accountName, listItemSideColour, accountAddress, serial, gid,
                    listReadStatus, newOrReplacedMeterOrMiu,
                    accountRef, photosOnNorvezo, wireless, specialInstruction,
                    safeguardNotice, hasPrivateAccountData, isBookmared, daysLeft,
                    scheduleExpired, daysLeftSeverity,
                    isInternal, isExternal, isAlert, gpsPosition, specialGreen, specialYellow, specialRed,
                    nonDomestic, isSpecial, isFromAppointment, appointmentDate,
                    flowStatus, hasComment, hasUnuploadedPhoto, isAdhoc, hasSurveyData, isShowMissingEncryptionKey, postCode, hasTransponder, partialReadRequiredActionNames, partialReadValidationErrorNames)
        }

        /**
         * Returns an array of i nulls, which Parcel uses when it unpacks arrays of this type.
         */
        override fun newArray(i: Int): Array<MeterListItemData?> {
            return arrayOfNulls(i)
        }

    }
}
