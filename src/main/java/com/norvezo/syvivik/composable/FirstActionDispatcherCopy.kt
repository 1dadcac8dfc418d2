/*
 * Adapts a view model into a () -> Unit callback whose every invocation dispatches
 * CancelRadioReadAction to it.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.CancelRadioReadAction

internal class FirstActionDispatcherCopy(val viewModel: SyviVikViewModelContract): () -> Unit {
    override fun invoke() {
        viewModel.asynchronouslyDispatch(CancelRadioReadAction)
    }
}
