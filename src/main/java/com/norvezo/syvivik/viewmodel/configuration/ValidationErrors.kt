/*
 * Gathers the result of each validation check into one InitialStatus. The values are set on a
 * mutable Builder before build(), and hasFailures reduces them to a single pass or fail answer.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.miu.MiuValidationResult
import app.miu.NoValidationResult
import com.norvezo.domain.utils.data.signature.ISignatureState

/** Instances are created through [Builder]. */
class ValidationErrors private constructor(
    val miuSerialValidationResult: MiuValidationResult,
    val indexError: String,
    val meterSerialError: String,
    val signatureError: ISignatureState.Error?,
    val photoCategoryError: String,
    val replacementPhotoError: String,
) : InitialStatus {

    /**
     * Returns true if any one check failed: the MIU result reports isError, any of the four text
     * errors holds non-whitespace text, or signatureError is set. For example, an indexError of "
     * " is not a failure, but "Required" is.
     */
    fun hasFailures(): Boolean {
        return miuSerialValidationResult.isError ||
                !indexError.isBlank() ||
                !meterSerialError.isBlank() ||
                signatureError != null ||
                !photoCategoryError.isBlank() ||
                !replacementPhotoError.isBlank()
    }

    /**
     * An untouched Builder produces blank strings, a null signature and NoValidationResult.
     */
    class Builder {
        var miuSerialValidationResult: MiuValidationResult = NoValidationResult
        var indexError: String = ""
        var meterSerialError: String = ""
        var signatureError: ISignatureState.Error? = null
        var photoCategoryError: String = ""
        var replacementPhotoError: String = ""

        fun build() = ValidationErrors(
            miuSerialValidationResult = miuSerialValidationResult,
            indexError = indexError,
            meterSerialError = meterSerialError,
            signatureError = signatureError,
            photoCategoryError = photoCategoryError,
            replacementPhotoError = replacementPhotoError,
        )
    }
}
