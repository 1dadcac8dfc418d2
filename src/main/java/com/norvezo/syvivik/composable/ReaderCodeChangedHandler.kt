/*
 * Turns a received reader code into a request to the view model to remove that code from the form
 * content.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.SyviVikViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Because the class implements the function type, an instance can be passed wherever a
 * (ReaderCodeData) -> Unit callback is expected.
 */
internal class ReaderCodeChangedHandler(private val viewModel: SyviVikViewModel) :
    (ReaderCodeData) -> Unit {
    override fun invoke(readerCodeData: ReaderCodeData) {
        viewModel.asynchronouslyDispatch(SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData))
    }
}
