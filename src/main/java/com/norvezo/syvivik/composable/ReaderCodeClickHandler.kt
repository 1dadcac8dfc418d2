/*
 * A chip-click callback that dispatches a RemoveReaderCode action asynchronously to the view
 * model, passing along the reader code that was clicked.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.viewmodel.SyviVikViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class ReaderCodeClickHandler(private val viewModel: SyviVikViewModel) : (ReaderCodeData) -> Unit {
	override fun invoke(readerCodeData: ReaderCodeData) {
		viewModel.asynchronouslyDispatch(SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData))
	}
}
