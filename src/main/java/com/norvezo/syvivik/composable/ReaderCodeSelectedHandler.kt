/*
 * Used as a plain function value, it turns a reader-code callback into a form-content action on
 * the dispatcher.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class ReaderCodeSelectedHandler(
    private val viewModel: IFormActionDispatch
) : (ReaderCodeData) -> Unit {
    /**
     * The code passed in is wrapped in RemoveReaderCode and sent through the asynchronous dispatch
     * path.
     */
    override fun invoke(readerCodeData: ReaderCodeData) {
        viewModel.asynchronouslyDispatch(SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData))
    }
}
