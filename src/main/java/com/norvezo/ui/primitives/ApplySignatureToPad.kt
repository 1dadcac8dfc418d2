package com.norvezo.ui.primitives

import androidx.compose.runtime.State
import com.norvezo.domain.utils.data.signature.SignatureValue
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

/** Puts the stored signature, if any, onto the pad adapter, if there is one. */
private suspend fun applySignatureToPad(
	signatureState: State<SignatureValue>,
	signaturePadAdapterState: Ref.ObjectRef<SignaturePadAdapter?>,
) {
	// Nothing happens if no signature is stored or the adapter is not set yet.
	signatureState.value.signature?.let { signature ->
		signaturePadAdapterState.element?.setSignature(signature)
	}
}
