/*
 * Suspending helper that ties collection of success effects to the lifecycle, handing each effect
 * to a GoNextCollector.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import kotlinx.coroutines.flow.Flow

/** While resumed, collects go-next effects and scrolls to the next page or goes back */
internal suspend fun collectGoNextEffects(
    lifecycleOwner : LifecycleOwner,
    flow : Flow<SuccessReadEffect>,
    deferrableGarsaRelState: State<DeferrableMeterReadingState>,
    pagerState: PagerState,
    onBack: () -> Unit,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    // repeatOnLifecycle cancels this collection when the lifecycle drops below RESUMED and
    // restarts it on resume, with a new collector each time; the call suspends until the lifecycle
    // is destroyed.
    flow.collect(GoNextCollector(deferrableGarsaRelState,pagerState,onBack))
}
