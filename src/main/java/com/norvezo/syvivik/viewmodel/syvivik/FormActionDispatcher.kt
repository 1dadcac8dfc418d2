package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Function wrapper that forwards every [SyviVikAction] it is invoked with to
 * [MeterReadingState.dispatchFormContentAction].
 */
private class FormActionDispatcher(
    private val receiver: MeterReadingState
) : (SyviVikAction) -> Unit {
    /**
     * Lets MeterReadingState be passed wherever a plain (SyviVikAction) -> Unit is expected.
     */
    override fun invoke(action: SyviVikAction) {
        receiver.dispatchFormContentAction(action)
    }
}
