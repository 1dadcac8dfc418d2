package com.norvezo.ui.maps

import kotlin.coroutines.CoroutineContext

/** No-op cancellation handler used once the map style has finished loading. */
internal object QuietCancelHandler : (Throwable, Unit, CoroutineContext) -> Unit {
    /**
     * Nothing to undo on cancellation, because setup finished before this resume.
     */
    override fun invoke(cause: Throwable, value: Unit, context: CoroutineContext) {}
}
