/*
 * Turns an action callback into a lifecycle-bound coroutine that runs the repository's
 * mainLabelErrorHighlighting block for the facade.
 */
package com.norvezo.reader.ui.views.multireg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callbacks.ActionCallback
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import kotlinx.coroutines.launch

class MainLabelErrorHighlighter(
    private val lifecycleOwner: LifecycleOwner,
    private val repository: AdditionalRegisterRepository,
    private val facade: MainRegisterFacade,
) : ActionCallback {

    /**
     * mainLabelErrorHighlighting is called at once to build the block, and lifecycleScope cancels
     * that block when the owner is destroyed.
     */
    override fun invoke() = lifecycleOwner.lifecycleScope.launch(
        block = repository.mainLabelErrorHighlighting(facade)
    )

}
