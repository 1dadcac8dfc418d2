package com.norvezo.ui.maps

import kotlin.coroutines.CoroutineContext

/** No-op cancellation handler used when the map style was already loaded. */
internal object SilentCancelHandler : (Throwable, Unit, CoroutineContext) -> Unit {
    /**
     * Nothing to undo on cancellation, because the map is already stored and onReady has already
     * run.
     */
    override fun invoke(cause: Throwable, value: Unit, context: CoroutineContext) {}
}
