/*
 * Collects the per-field errors of one form check. Instances come only from
 * FormValidationResultBuilder, because the constructor is private. The builder's defaults are no
 * validation result, blank messages and a null signature error, so any field left unset counts as
 * passed. hasFailures then reports whether any field carries an error.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.utils.data.signature.ISignatureState
import rensanor.NoneValidationResult
import rensanor.ValidationResult

class FormValidationResult private constructor(
    val miuSerialValidationResult: ValidationResult,
    val indexError: String,
    val meterSerialError: String,
    val signatureError: ISignatureState.Error?,
    val photoCategoryError: String,
    val replacementPhotoError: String
) : InitialHardwareChange {
    /**
     * Returns true as soon as one field fails: an erroring MIU serial result, a non-blank message,
     * or any signature error. Whitespace-only messages count as blank, so they do not fail.
     */
    fun hasFailures(): Boolean {
        return miuSerialValidationResult.isError || indexError.isNotBlank() || meterSerialError.isNotBlank() ||
            signatureError != null || photoCategoryError.isNotBlank() || replacementPhotoError.isNotBlank()
    }

    class FormValidationResultBuilder {
        var miuSerialValidationResult: ValidationResult = NoneValidationResult
        var indexError: String = ""
        var meterSerialError: String = ""
        var signatureError: ISignatureState.Error? = null
        var photoCategoryError: String = ""
        var replacementPhotoError: String = ""

        /**
         * Copies the builder's current values, so later edits to the builder do not change the
         * result.
         */
        fun build(): FormValidationResult {
            return FormValidationResult(
                miuSerialValidationResult,
                indexError,
                meterSerialError,
                signatureError,
                photoCategoryError,
                replacementPhotoError
            )
        }
    }
}
