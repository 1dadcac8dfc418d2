package com.norvezo.domain.utils.data.signature

import android.graphics.Bitmap
import com.norvezo.domain.utils.data.signature.ISignatureState.ControlsState
import com.norvezo.domain.utils.data.signature.ISignatureState.Error
import se.warting.signaturecore.Signature

/**
 * this class represents the state of the signature
 *  [signature] is the actual signature data that was collected by the signature pad
 *  [controlsState] represents how the signature pad should be displayed
 *  [signatureBitmap] gives us a bitmap of what was signed
 *  [errorMessage] is the current error message about what went wrong
 *
 */
data class SignatureValue(
    val signature: Signature?,
    val controlsState: ControlsState,
    val signatureBitmap: Bitmap? = null,
    val errorMessage: Error? = null
)
