/*
 * Callback that wraps the given reader code in a RemoveReaderCode form content action. It sends
 * the action through the view model's asynchronouslyDispatch and returns nothing.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class ReaderCodeHandler(private val viewModel: IFormActionDispatch) : (ReaderCodeData) -> Unit {

    override fun invoke(readerCodeData: ReaderCodeData) {
        val action = SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData = readerCodeData)
        viewModel.asynchronouslyDispatch(action)
    }
}
