/*
 * Routes signature-capture events through one dispatch method, each event a subtype of Action
 * carrying its own payload.
 */
package com.norvezo.domain.utils.data.signature

import android.graphics.Bitmap
import com.norvezo.domain.ISelectOption
import se.warting.signaturecore.Signature

interface ISignatureDispatch {

    sealed class Action {
        data class Confirm(val signatureBitmap: Bitmap) : Action()
        data object Clear : Action()
        /**
         * UpdateSignature carries the library's Signature object, whereas Confirm carries a
         * rendered Bitmap.
         */
        data class UpdateSignature(val updatedSignature: Signature) : Action()
        data class UpdatePhotoCategory(val selection: ISelectOption?) : Action()
        data object BeginEditing : Action()
    }

    fun dispatch(action: Action)

}
