/*
 * Adapts the view model to a plain callback that turns each ReaderCodeData passed to it into a
 * RemoveReaderCode form-content action.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class ReaderCodeSubmitHandler(
    private val viewModel: SyviVikViewModelContract
) : (ReaderCodeData) -> Unit {
    override fun invoke(readerCodeData: ReaderCodeData) {
        viewModel.asynchronouslyDispatch(SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData))
    }
}
