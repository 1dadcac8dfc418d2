/*
 * Performs one of three signature actions, chosen by an action code fixed at construction. It
 * reads the shared Ref at call time, so it acts on whatever element the reference holds when
 * invoked.
 */
package com.norvezo.ui.primitives

import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.a_2

internal class SignatureActionHandler(
    private val padRef: Ref.ObjectRef<a_2?>,
    private val dispatch: ISignatureDispatch,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // 0: update the signature, 1: confirm it, otherwise: clear the pad
        when (action) {
            0 -> {
                padRef.element?.let {
                    dispatch.dispatch(
                        ISignatureDispatch.Action.UpdateSignature(
                            it.signature
                        )
                    )
                }
            }
            1 -> {
                padRef.element?.signatureBitmap?.let {
                    dispatch.dispatch(
                        ISignatureDispatch.Action.Confirm(it)
                    )
                }
            }
            else -> {
                // Codes 0 and 1 send nothing when the reference holds null, but Clear is
                // dispatched even then. For example, action 2 with a null element only sends
                // Clear.
                padRef.element?.clear()
                dispatch.dispatch(ISignatureDispatch.Action.Clear)
            }
        }
    }
}
