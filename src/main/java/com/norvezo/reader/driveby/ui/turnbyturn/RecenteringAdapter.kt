package com.norvezo.reader.driveby.ui.turnbyturn

import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.mvvm.MapRecenterState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Adapter class to convert propery change notifications into coroutine flow.
 *
 */
class RecenteringAdapter(
	private val recenterMapViewModel: MapRecenterState,
	private val mapBoxViewModel: MapBoxViewModel
) {
	enum class Position { Centred, OffCentre }

	companion object {
		private val logger: Logger = LoggerFactory.getLogger(RecenteringAdapter::class.java)
	}

    /**
     * Empty until collect replaces it.
     */
    private var flow: Flow<Position> = flow {}

    /**
     * Suspends until the caller's coroutine is cancelled. Each call rebuilds flow with a fresh
     * callback registration.
     */
    suspend fun collect(block: suspend (Position) -> Unit) {
        flow = callbackFlow {
            val propertySlot = AtomicReference<Position>()
            // Turns each change into Centred or OffCentre and sends it without suspending; a
            // closed channel logs a warning, other failures an error, and the update is dropped.
            val propertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val previous = propertySlot.get()
                    val next = if (recenterMapViewModel.isOutOfPlace) Position.OffCentre else Position.Centred
                    if (propertySlot.compareAndSet(previous, next)) {
                        val result = trySend(if (recenterMapViewModel.isOutOfPlace) Position.OffCentre else Position.Centred)
                        if (result.isClosed) {
                            logger.warn("Flow collector was closed in auto recentre flow", result.exceptionOrNull())
                        } else if (result.isFailure) {
                            logger.error("Failure sending position update in auto recentre flow", result.exceptionOrNull())
                        }
                    }
                }
            }
            recenterMapViewModel.addOnPropertyChangedCallback(propertyChangedCallback)
            // Unregister the callback once the flow's collector goes away
            awaitClose{
                recenterMapViewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
            }
        }
        // flowOn moves registration and conflation onto Dispatchers.Default. debounce(100) then
        // passes a position only after 100 ms with no newer one, in the caller's context.
        flow
            .conflate()
            .flowOn(Dispatchers.Default)
            .debounce(100)
			.collect { block(it) }
    }


    fun onRecentredOccured() {
        // This is called when a map recentre occurs.
        // Trigger a clear and update now.
        mapBoxViewModel.clearSelectionAndRecenterMap()
    }
}
