/*
 * Names the workflow, step and id key and value a photo belongs to, and round-trips through a
 * Parcel so it can be handed to the image launchers.
 */
package com.norvezo.workflow.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class WorkflowPhotoIdentifier(
    val workflowId: Int,
    val stepId: String,
    val idKey: String,
    val idValue: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes int, string, string, int; createFromParcel reads back in this same order, so any
     * field change must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.workflowId)
        dest.writeString(this.stepId)
        dest.writeString(this.idKey)
        dest.writeInt(this.idValue)
    }

    class WorkflowPhotoIdentifierCreator() : Parcelable.Creator<WorkflowPhotoIdentifier> {
        override fun createFromParcel(parcel: Parcel): WorkflowPhotoIdentifier =
            WorkflowPhotoIdentifier(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<WorkflowPhotoIdentifier?> {
            return arrayOfNulls<WorkflowPhotoIdentifier>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkflowPhotoIdentifier> = WorkflowPhotoIdentifierCreator()
    }
}
