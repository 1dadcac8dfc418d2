/*
 * Wraps a MeterReadingState as a one-argument function value that hands each SyviVikAction to that
 * state's dispatchFormContentAction.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to MeterReadingState.dispatchFormContentAction
private class MeterReadingStateFormActionDispatcher(
    receiver: MeterReadingState,
) : FunctionReferenceImpl(
    1,
    receiver,
    MeterReadingState::class.java,
    "dispatchFormContentAction",
    "dispatchFormContentAction(Lcom/norvezo/syvivik/viewmodel/syvivik/SyviVikAction;)V",
    0
), (SyviVikAction) -> Unit {
    /**
     * The base class holds the MeterReadingState given to the constructor, so the cast gets it
     * back before the action is passed on unchanged.
     */
    override fun invoke(p0: SyviVikAction) {
        (this.receiver as MeterReadingState).dispatchFormContentAction(p0)
    }
}
