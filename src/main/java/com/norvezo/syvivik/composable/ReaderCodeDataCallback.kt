/*
 * Turns a reader code chosen for removal into a RemoveReaderCode form action. The action goes
 * through the view model's asynchronous dispatch path and is not applied in place.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class ReaderCodeDataCallback(
    private val viewModel: SyviVikViewModelContract,
) : (ReaderCodeData) -> Unit {
    override fun invoke(readerCodeData: ReaderCodeData) {
        viewModel.asynchronouslyDispatch(SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData))
    }
}
