/*
 * Holds a finished new-meter form as an immutable snapshot. The companion build fills a mutable
 * builder in a fixed order, then freezes it: the meter state writes first (if present), then the
 * new MIU state, and finally the signature bitmap and photo category. The builder's defaults of
 * empty strings and nulls mean any part a state leaves untouched keeps its default value.
 */
package com.norvezo.syvivik.state.garralin

import android.graphics.Bitmap
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.signature.SignatureState

data class SubmittedNewMeterForm(
    val meterSerial: String,
    val address: String,
    val sequence: Int?,
    val meterComment: String,
    val propertyRef: String,
    val meterBrand: MeterPropOptions.MeterBrandDto?,
    val meterModel: MeterPropOptions.MeterModelDto?,
    val meterSize: MeterPropOptions.MeterSizeDto?,
    val meterFormat: MeterPropOptions.MeterFormatDto?,
    val meterLocation: IdNamePairDto?,
    val signature: Bitmap?,
    val signaturePhotoCategoryId: Int?,
    val replacingExistingMid: Int?,
    val replacementReason: String,
    val replacementPhoto: ILocalImage? = null
) {
    /**
     * Counts only the text fields, signature, signature category and replacement photo; sequence,
     * brand, model, size, format, location and replacingExistingMid never make this true, even
     * when they are set.
     */
    fun hasChanges(): Boolean {
        return meterSerial.isNotBlank() ||
                address.isNotBlank() ||
                meterComment.isNotBlank() ||
                propertyRef.isNotBlank() ||
                signature != null ||
                signaturePhotoCategoryId != null ||
                replacementReason.isNotBlank() ||
                replacementPhoto != null
    }

    /**
     * A fresh builder with nothing written yields a form whose hasChanges is false, since every
     * string starts empty and every reference starts null.
     */
    class SubmittedNewMeterFormBuilder
    {
        var meterSerial = ""
        var address = ""
        var sequence: Int? = null
        var meterComment = ""
        var propertyRef = ""

        var meterBrand: MeterPropOptions.MeterBrandDto? = null
        var meterModel: MeterPropOptions.MeterModelDto? = null
        var meterSize: MeterPropOptions.MeterSizeDto? = null
        var meterFormat: MeterPropOptions.MeterFormatDto? = null
        var meterLocation: IdNamePairDto? = null

        var signature: Bitmap? = null
        var signaturePhotoCategoryId: Int? = null

        var replacingExistingMid: Int? = null
        var replacementReason: String = ""
        var replacementPhoto: ILocalImage? = null

        fun build() : SubmittedNewMeterForm {
            return SubmittedNewMeterForm(
                meterSerial = meterSerial,
                address = address,
                sequence = sequence,
                meterComment = meterComment,
                propertyRef = propertyRef,
                meterBrand = meterBrand,
                meterModel = meterModel,
                meterSize = meterSize,
                meterFormat = meterFormat,
                meterLocation = meterLocation,
                signature = signature,
                signaturePhotoCategoryId = signaturePhotoCategoryId,
                replacingExistingMid = replacingExistingMid,
                replacementReason = replacementReason,
                replacementPhoto = replacementPhoto
            )
        }
    }

    companion object {
        fun build(
            state: NewMeterState?,
            newMiuState: NewMiuState2,
            signatureState: SignatureState
        ) : SubmittedNewMeterForm {

            // When state is null, the meter fields keep the builder defaults. If both states write
            // the same field, the MIU state's value wins because it writes second.
            return SubmittedNewMeterFormBuilder().apply {
                state?.writeToBuilder(this)
                newMiuState.writeToBuilder(this)
                signature = signatureState.readSignatureBitmap()
                // Stays null unless the signature state returns a photo category, so a form built
                // without a saved signature has no category id.
                signaturePhotoCategoryId = signatureState.readPhotoCategoryIfSignatureSaved()?.itemId

            }.build()
        }
    }
}
