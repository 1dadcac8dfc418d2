package com.norvezo.syvivik.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.EnsureLoaded
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to pager direction:
 * - forward (page 2 active):  ensure next meter loaded, or call onBoundary if there is none
 * - backward (page 0 active): ensure previous meter loaded, or call onBoundary if there is none
 * - centre (page 1 active):   reset tracking direction
 */
class PagerScrollCollector(
    private val state: State<DeferrableMeterReadingState>,
    private val dispatcher: SyviVikDispatcher,
    private val onBoundary: () -> Unit,
    private val pendingDirection: MutableIntState,
    private val pagerState: PagerState,
    private val scrollState: ScrollState
) : FlowCollector<Int> {
    /**
     * value is the settled page of a three-page pager: 0 is the previous meter, 1 the current one
     * and 2 the next. A mid of zero or less means there is no neighbour in that direction.
     */
    override suspend fun emit(value: Int) {
        val currentState = state.value
        when {
            value > 1 -> if (currentState.nextMid > 0) {
                dispatcher.dispatch(EnsureLoaded(currentState.nextMid))
            } else {
                onBoundary()
            }
            value < 1 -> if (currentState.previousMid > 0) {
                dispatcher.dispatch(EnsureLoaded(currentState.previousMid))
            } else {
                onBoundary()
            }
            else -> pendingDirection.intValue = -1 // back at rest
        }
        // off-centre: snap back to page 1 without animation; centred: scroll the content to the top
        if (value != 1) {
            // Without this snap the pager would stay on an edge page, and a second swipe the same
            // way would have no page left to reach.
            pagerState.scrollToPage(1)
        } else {
            // Centred again, so the newly shown meter's content starts at the top.
            scrollState.scrollTo(0)
        }
    }
}
