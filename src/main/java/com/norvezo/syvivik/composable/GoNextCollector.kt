/*
 * Turns goNext success effects into navigation: a pending next meter animates the pager, otherwise
 * the screen goes back.
 */
package com.norvezo.syvivik.composable

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import kotlinx.coroutines.flow.FlowCollector

/** On a go-next effect, scrolls the pager to page 2 when there is a next meter, otherwise goes back */
internal class GoNextCollector(
    private val deferrableGarsaRelState: State<DeferrableMeterReadingState>,
    private val pagerState: PagerState,
    private val onBack: () -> Unit
) : FlowCollector<SuccessReadEffect> {

    override suspend fun emit(value: SuccessReadEffect) {
        if (value.goNext) {
            // The state is read at emit time; a nextMid of zero or below falls through to onBack.
            if (deferrableGarsaRelState.value.nextMid > 0) {
                val tweenSpec = tween<Float>(durationMillis = 1200)
                // Suspends until the 1200 ms scroll ends, so later effects wait.
                pagerState.animateScrollToPage(2, 0f, tweenSpec)
            } else {
                onBack()
            }
        }
    }
}
