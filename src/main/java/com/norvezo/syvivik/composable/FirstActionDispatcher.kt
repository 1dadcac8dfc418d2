/*
 * Wraps a view model as a () -> Unit function object that sends CancelRadioRead each time it is
 * invoked.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.CancelRadioRead

internal class FirstActionDispatcher(val viewModel: SyviVikViewModelContract): () -> Unit {
    override fun invoke() {
        viewModel.asynchronouslyDispatch(CancelRadioRead)
    }
}
