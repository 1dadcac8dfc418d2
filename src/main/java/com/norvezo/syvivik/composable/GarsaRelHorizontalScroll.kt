/*
 * Shows a three-page horizontal pager around a meter reading: page 1 is the current meter, and
 * pages 0 and 2 are its previous and next neighbours. One effect records which neighbour a swipe
 * is heading towards. Page content reads that value together with the shared vertical scroll
 * state. A second effect watches settled pages. On a neighbour page it dispatches EnsureLoaded for
 * that meter, or calls onBack when there is none, and then jumps back to page 1.
 */
package com.norvezo.syvivik.composable

import android.content.res.Configuration
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.EnsureLoaded
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikDispatcher

@Composable
internal fun GarsaRelHorizontalPager(
    deferrableState: State<DeferrableMeterReadingState>,
    userScrollEnabledState: State<Boolean>,
    isEditable: Boolean,
    pagerState: PagerState,
    dispatch: SyviVikDispatcher,
    onBack: () -> Unit,
) {
    val orientation = LocalConfiguration.current.orientation
    // Remembered without a key, so this keeps the first orientation seen by this composition even
    // if the configuration changes later.
    val isPortrait = remember { orientation == Configuration.ORIENTATION_PORTRAIT }

    // Meter the pager is heading towards while a swipe is in progress, -1 when settled
    val targetMid = remember { mutableIntStateOf(-1) }
    LaunchedEffect(pagerState.settledPage, pagerState.targetPage) {
        val settledPage = pagerState.settledPage
        val targetPage = pagerState.targetPage
        when {
            // For example, settled 1 and target 2 is a forward swipe, so targetMid takes nextMid.
            // Equal pages mean the pager is at rest, which gives -1.
            targetPage > settledPage -> targetMid.intValue = deferrableState.value.nextMid
            targetPage < settledPage -> targetMid.intValue = deferrableState.value.previousMid
            else -> targetMid.intValue = -1
        }
    }

    val verticalScrollState = rememberScrollState(0)

    val canScrollState = remember {
        derivedStateOf { userScrollEnabledState.value }
    }

    // Page 1 is the current meter: settling on a neighbour page loads that meter and recentres the pager
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                val active = deferrableState.value
                when {
                    // A mid of 0 or below means there is no neighbour in that direction, so
                    // landing there leaves the screen through onBack.
                    page > 1 -> if (active.nextMid > 0) dispatch.dispatch(EnsureLoaded(active.nextMid)) else onBack()
                    page < 1 -> if (active.previousMid > 0) dispatch.dispatch(EnsureLoaded(active.previousMid)) else onBack()
                    page == 1 -> targetMid.intValue = -1
                }

                // The jump makes page 1 the settled page again. The next emission then clears
                // targetMid and returns the vertical scroll to the top.
                if (page != 1) pagerState.scrollToPage(1)
                else verticalScrollState.scrollTo(0)
            }
    }

    HorizontalPager(
        state = pagerState,
        pageSpacing = 10.dp,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(0),
            snapAnimationSpec = tween(
                durationMillis = 400,
                easing = EaseOut,
            ),
            snapPositionalThreshold = .9f,
        ),
        userScrollEnabled = canScrollState.value,
        key = remember { { page: Int -> page } },
    ) { page ->
        GarsaRelPagerContent(pagerState, targetMid, deferrableState, verticalScrollState, isEditable, onBack, isPortrait).invoke(this, page)
    }
}
