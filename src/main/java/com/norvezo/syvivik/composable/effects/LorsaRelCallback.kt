/*
 * Handles the end of the LorsaRel flow for one mid. Each call first ends the MeterConfiguration
 * blocking operation on the coordinator and then may dispatch a form action. Kind 0 dispatches
 * LorsaRel only on didReset; other kinds always dispatch LorsaRelComplete.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.syvivik.activity.hardware.LorsaRelActivityContract
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Kind 0 expects a LorsaRelActivityContract.Output; any other kind expects a Boolean.
 */
class LorsaRelCallback(
    private val coordinator: TorteTixCoordinator,
    private val formActionDispatcher: SyviVikController,
    private val mid: Int,
    private val kind: Int,
): (Any?)->Unit {
    override fun invoke(a: Any?){
        when(kind) {
            0 -> {
                (a as LorsaRelActivityContract.Output).apply {
                    // The operation is ended before didReset is checked, so it is released whether
                    // or not a reset happened.
                    coordinator.launchEndOperation(BlockingOperationType.MeterConfiguration)
                    if (didReset) formActionDispatcher.asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.LorsaRel(mid = mid),
                    )
                }
            }
            else -> {
                // The cast throws on a null or non-Boolean argument; the Boolean's value does not
                // change what follows.
                a as Boolean
                coordinator.launchEndOperation(BlockingOperationType.MeterConfiguration)
                formActionDispatcher.asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.LorsaRelComplete(mid = mid, )
                )
            }
        }
    }
}
