/*
 * Couples a signature dispatcher with a single entry point for IGarraLinAction instances.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.utils.data.signature.ISignatureDispatch

interface IGarraLinDispatcher {
	val signatureDispatcher: ISignatureDispatch
	fun dispatch(garraLinAction: IGarraLinAction)
}
