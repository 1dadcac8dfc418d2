/*
 * Provides composable entry points for a meter reading detail screen. FixedMeterReadingScreen
 * wraps MeterReadingScreen in a surface. MeterReadingScreen picks between a progress tracking
 * screen and the SyviVik form, depending on a progress decision from the state.
 * ScrollableGarsaRelScreen gets its view model from the given store owner and builds a three-page
 * pager. It collects successful read effects while resumed and only allows page changes when
 * scrolling is enabled and nothing is pending.
 */
package com.norvezo.syvivik.composable

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

import theme.CoreUiSurface

object MeterReadingDetailScreen {

    /**
     * Entry-point for rendering a fixed (non-scrollable) meter screen.
     */
    @Composable fun FixedMeterReadingScreen(
        syviVikViewModel: SyviVikViewModel,
        onBack: () -> Unit,
    ) {
        CoreUiSurface {
            // The scroll state is remembered in this composition, and enabled is passed as true,
            // overriding MeterReadingScreen's default of false.
            MeterReadingScreen(
                meterReadingState = syviVikViewModel.meterReadingState,
                scrollState = rememberScrollState(),
                enabled = true,
                onBack = onBack,
            )
        }
    }

    /** SyviVik screen — falls through to ProgressTrackingScreen when in progress tracking mode. */
    @Composable internal fun MeterReadingScreen(
        meterReadingState: MeterReadingState,
        scrollState: ScrollState,
        enabled: Boolean = false,
        onBack: () -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // This is read on every recomposition. A non-null value replaces the whole form with
            // the progress tracking screen.
            val progressDecision = meterReadingState.syviVikContent.progressTrackingState.collectCurrentTrackingRequirementAsState().value

            if (progressDecision != null) {
                // Both branches collect map settings with a null initial value, so the child sees
                // null until the flow emits.
                ProgressTrackingScreen.RenderProgressTrackingScreen(
                    actionDispatcher = meterReadingState.formActionDispatcher,
                    information = progressDecision,
                    mapSettings = meterReadingState.mapSettings.collectAsState(null),
                    onBack = onBack,
                    mid = meterReadingState.mid,
                )
            } else {
                SyviVik.RenderSyviVik(
                    isEnabled = enabled,
                    content = meterReadingState.syviVikContent,
                    scrollState = scrollState,
                    mapSettings = meterReadingState.mapSettings.collectAsState(null),
                    actionDispatcher = meterReadingState.formActionDispatcher
                )

                // The popup, both configuration effects and the snackbar are composed only in this
                // branch, so they leave composition whenever a progress decision appears.
                SafetyMessageScreen.SafetyMessagePopup(meterReadingState.formActionDispatcher, meterReadingState.syviVikContent)

                LaunchRfctConfigurationEffects(meterReadingState.syviVikContent.configurationToolState)
                LaunchNfcToolConfigurationEffects(meterReadingState.syviVikContent.configurationToolState)
                SaveReadToReplaceSnackbar(meterReadingState.syviVikContent.mid, meterReadingState.replaceMeterState, meterReadingState.formActionDispatcher)
            }
        }
    }

    @Composable fun ScrollableGarsaRelScreen(
        viewModelStoreOwner: ViewModelStoreOwner,
        onBack: () -> Unit,
    ) {
        val viewModel = hiltViewModel<SyviVikViewModel>(viewModelStoreOwner)
        // remember has no keys, so this flag is computed once for as long as the composable stays
        // in composition.
        val scrollEnabled = remember { viewModel.isUserScrollingEnabled() }
        val activeMeterState = viewModel.activeMeterState.collectActiveMeterAsState()
        // The pager has pages 0 to 2 and starts on the middle one. A successful read that should
        // go next animates to page 2.
        val pagerState = rememberPagerState(
            initialPage = 1,
            pageCount = { 3 },
        )

        // If any link in this chain is null, no collector is launched.
        val successfulReadEffects = activeMeterState.value.meterReadingState
            ?.syviVikContent?.syviVikEffects?.successfulReadEffects

        if (successfulReadEffects != null) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // The effect is keyed on the flow, so a new flow instance cancels the old collector
            // and starts a fresh one.
            LaunchedEffect(successfulReadEffects) {
                // Collection stops when the lifecycle drops below RESUMED and restarts when it
                // returns.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    successfulReadEffects.collect { effect ->
                        if (effect.goNext) {
                            // The current value is read when each effect arrives, not when
                            // collection starts. For example, nextMid 0 leads to onBack instead of
                            // scrolling.
                            if (activeMeterState.value.nextMid > 0) {
                                pagerState.animateScrollToPage(page = 2, animationSpec = tween(1200))
                            } else {
                                onBack.invoke()
                            }
                        }
                    }
                }
            }
        }

        val hasChanges = viewModel.activeMeterState.collectActiveMeterHasPendingChanges()
        // The derived state recomputes when hasChanges changes, while scrollEnabled stays fixed.
        // For example, scrollEnabled true with pending changes gives false.
        val canChangePages = remember {
            derivedStateOf {
                scrollEnabled && !hasChanges.value
            }
        }

        // The pager receives both the gated flag and the raw scrollEnabled flag.
        GarsaRelHorizontalPager(
            activeMeterState = activeMeterState,
            isScrollable = canChangePages,
            scrollEnabled = scrollEnabled,
            pagerState = pagerState,
            dispatch = viewModel.activeMeterDispatch,
            onBack = onBack,
        )
    }
}
