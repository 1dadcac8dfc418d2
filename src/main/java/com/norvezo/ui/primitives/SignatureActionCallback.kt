/*
 * Turns a button press into a signature action: the click reads the signature view held in a
 * shared reference and sends the matching Action to the dispatcher.
 */
package com.norvezo.ui.primitives

import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.domain.utils.data.signature.ISignatureDispatch.Action
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.a_2

// Signature pad action: 0 updates the signature, 1 confirms the bitmap, anything else clears the pad
class SignatureActionCallback(
    private val signatureViewRef: Ref.ObjectRef<a_2?>,
    private val dispatcher: ISignatureDispatch,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            // The view is read from the reference at click time, so nothing is dispatched if no
            // view has been stored yet.
            0 -> signatureViewRef.element?.let { dispatcher.dispatch(Action.UpdateSignature(it.signature)) }
            // Confirm is dispatched only when the view returns a non-null bitmap.
            1 -> signatureViewRef.element?.signatureBitmap?.let { dispatcher.dispatch(Action.Confirm(it)) }
            else -> {
                // Action.Clear is dispatched even when no view is stored; only the pad clearing
                // depends on the view.
                signatureViewRef.element?.clear()
                dispatcher.dispatch(Action.Clear)
            }
        }
    }
}
