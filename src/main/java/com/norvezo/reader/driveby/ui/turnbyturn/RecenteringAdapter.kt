package com.norvezo.reader.driveby.ui.turnbyturn

import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.mvvm.RecenterState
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
	private val recenterMapViewModel: RecenterState,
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
    suspend fun collect(block: (Position) -> Unit) {
        flow = callbackFlow {
            val propertySlot = AtomicReference<Position>()
            val tmp = RecenterPropertyCallback(propertySlot, this@RecenteringAdapter, this)
            recenterMapViewModel.addOnPropertyChangedCallback(tmp)
            // Unregister the callback once the flow's collector goes away
            awaitClose{
                recenterMapViewModel.removeOnPropertyChangedCallback(tmp)
            }
        }
        // flowOn moves registration and conflation onto Dispatchers.Default. debounce(100) then
        // passes a position only after 100 ms with no newer one, in the caller's context.
        flow
            .conflate()
            .flowOn(Dispatchers.Default)
            .debounce(100)
			.collect(PositionFlowCollector(block))
    }


    fun onRecentredOccured() {
        // This is called when a map recentre occurs.
        // Trigger a clear and update now.
        mapBoxViewModel.clearSelectionAndRecenterMap()
    }
}
