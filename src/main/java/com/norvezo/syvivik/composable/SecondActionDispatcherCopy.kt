/*
 * Holds the view model as a no-argument callback; each invoke hands CloseRadioReadResult to
 * asynchronouslyDispatch.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.CloseRadioReadResult

internal class SecondActionDispatcherCopy(val viewModel: SyviVikViewModelContract): () -> Unit {
    override fun invoke() {
        viewModel.asynchronouslyDispatch(CloseRadioReadResult)
    }
}
