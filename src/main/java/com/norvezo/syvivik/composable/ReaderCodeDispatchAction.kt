/*
 * Turns each reader-code change into a ReaderCodeChanged form action and hands it to the
 * IFormActionDispatch controller (aliased locally), so an instance can serve directly as a
 * (ReaderCodeData) -> Unit callback.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class ReaderCodeDispatchAction(private val viewModel: SyviVikController) :
    (ReaderCodeData) -> Unit {
    override fun invoke(readerCodeData: ReaderCodeData) {
        viewModel.asynchronouslyDispatch(
            SyviVikAction.FormContentAction.ReaderCodeChanged(readerCodeData)
        )
    }
}
