/*
 * Exposes the view model as a () -> Unit function object; calling it dispatches
 * CloseRadioReadResult and discards any result.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.CloseRadioReadResult

internal class SecondActionDispatcher(val viewModel: SyviVikViewModelContract): () -> Unit {
    override fun invoke() {
        viewModel.asynchronouslyDispatch(CloseRadioReadResult)
    }
}
