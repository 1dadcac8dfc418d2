/*
 * Chooses between a single fixed meter-reading view and a three-page horizontal pager, and draws
 * either a meter's reading form or a progress-tracking screen. ScrollableOrFixedGarsaRel gets the
 * view model from the given store owner and picks the layout once. It then hands the view model to
 * FixedMeterReadingScreen or ScrollablePagerGarsaRelScreen. Both collect the view model's active
 * meter state. The fixed path draws MeterReadingScreen itself with no save button, while the pager
 * path collects go-next read effects and passes state, dispatch and a pager state to
 * GarsaRelHorizontalPager. MeterReadingScreen switches on the current tracking requirement to draw
 * the form or the progress screen.
 */
package com.norvezo.syvivik.composable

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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import theme.CoreUiSurface

import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object GarsaRelScreen {
    @Composable
    fun ScrollableOrFixedGarsaRel(
        viewModelStoreOwner: ViewModelStoreOwner,
        onBack: () -> Unit
    ) {
        // Scoped to the given store owner, so composables that pass the same owner share one
        // SyviVikViewModel instance.
        val syviVikViewModel = hiltViewModel<SyviVikViewModel>(viewModelStoreOwner)

        // determine whether scrollable backing contents are required, up-front
        val userScrollingEnabled = remember {
            // With no remember keys, the flag is read once on first composition, so the chosen
            // layout does not switch while this call stays in composition.
            syviVikViewModel.isUserScrollingEnabled()
        }

        // The fixed view is used only when swiping is off and reads do not advance. Scrolling on
        // gives a read-only pager, and scrolling off with READ_AND_GO_NEXT gives an editable
        // pager.
        val useSingleFixedView = !userScrollingEnabled
            && syviVikViewModel.afterReadConfiguration != AfterReadConfiguration.READ_AND_GO_NEXT

        if (useSingleFixedView) {
            FixedMeterReadingScreen(
                syviVikViewModel = syviVikViewModel,
                onBack = onBack,
            )
        } else {
            ScrollablePagerGarsaRelScreen(
                syviVikViewModel = syviVikViewModel,
                readOnlyMode = userScrollingEnabled,
                onBack = onBack
            )
        }
    }

    @Composable
    private fun ScrollablePagerGarsaRelScreen(
        syviVikViewModel: SyviVikViewModel,
        readOnlyMode: Boolean,
        onBack: () -> Unit
    ) {
        val activeMeterState = syviVikViewModel.activeMeterState.collectActiveMeterAsState()
        // Starts on page 1 of a fixed count of 3 with no offset, leaving one page on either side
        // of the shown one.
        val pagerState = rememberPagerState(1, 0f) { 3 }

        // If any link in this chain is null, no effect is composed and no go-next collection runs;
        // if it turns null later, the running effect leaves composition and is cancelled.
        activeMeterState.value.meterReadingState?.syviVikContent?.syviVikEffects
            ?.successfulReadEffects?.let { flow ->
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the flow, so a new flow instance restarts collection. The built
                // GoNextCollector pages to the next meter on a go-next read, or goes back when
                // there is none.
                LaunchedEffect(flow) {
                    // The lifecycle owner is read during composition above because a
                    // LaunchedEffect block cannot read composition locals.
                    collectGoNextEffects(lifecycleOwner, flow, activeMeterState, pagerState, onBack)
                }
            }
        // Swiping is on only in read-only mode, and off while the active meter has pending changes.
        val hasPendingChanges = syviVikViewModel.activeMeterState.collectActiveMeterHasPendingChanges()
        // derivedStateOf recomputes only when hasPendingChanges changes, and readOnlyMode is
        // captured from the first composition. For example, read-only with pending changes gives
        // false, and read-only without pending changes gives true.
        val userScrollingEnabled = remember {
            derivedStateOf { readOnlyMode && !hasPendingChanges.value }
        }
        // isEditable is always the inverse of readOnlyMode, so the pager is editable exactly when
        // swiping can never be on.
        GarsaRelHorizontalPager(
            deferrableState = activeMeterState,
            userScrollEnabledState = userScrollingEnabled,
            isEditable = !readOnlyMode,
            pagerState = pagerState,
            dispatch = syviVikViewModel.activeMeterDispatch,
            onBack = onBack
        )
    }

    @Composable
    fun FixedMeterReadingScreen(
        syviVikViewModel: SyviVikViewModel,
        readOnly: Boolean = true,
        onBack: () -> Unit,
        contextMenu: @Composable () -> Unit = @Composable { },
    ) {
        CoreUiSurface {
            // Remembered outside the let so the form's scroll position is kept across
            // recompositions in which no reading state is shown.
            val scrollState = rememberScrollState()
           val activeMeterState = syviVikViewModel.activeMeterState.collectActiveMeterAsState()
            (activeMeterState.value as? DeferrableMeterReadingState)?.meterReadingState?.let {
                // No save button is shown here, and readOnly defaults to true for callers that do
                // not set it.
                MeterReadingScreen(
                    meterReadingState = it,
                    scrollState = scrollState,
                    readOnly = readOnly,
                    showSaveButton = false,
                    onBack = onBack,
                    contextMenu = contextMenu
                )
            }
        }
    }

    @Composable
    internal fun MeterReadingScreen(
        meterReadingState: MeterReadingState,
        scrollState: ScrollState,
        readOnly: Boolean = false,
        showSaveButton: Boolean = true,
        onBack: () -> Unit,
        contextMenu: @Composable () -> Unit = @Composable { },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Re-evaluated on each emission of the tracking requirement: null draws the form, and
            // any other value replaces it with the progress-tracking screen for that requirement.
            when (val requiredTracking = meterReadingState.syviVikContent.progressTrackingState
                .collectCurrentTrackingRequirementAsState().value
            ) {
                // The form, popup, tool effects and snackbar exist only in this branch, so they
                // leave composition, cancelling their effects, for as long as tracking is
                // required.
                null -> {
                    // The map settings are read when the reading state is built and never cleared,
                    // so the form is drawn once the flow holds them.
                    meterReadingState.mapSettings.collectAsState().value?.let { mapSettings ->
                        SyviVik.RenderSyviVik(
                            formActionDispatch = meterReadingState.formActionDispatcher,
                            mapSettingsState = rememberUpdatedState(mapSettings),
                            scrollState = scrollState,
                            meterReadingState = meterReadingState,
                        )
                    }
                    // Later Box children are drawn over earlier ones, so this popup and the
                    // snackbar below sit above the form.
                    SafetyMessageDisplay.SafetyMessagePopup(
                        formActionDispatch = meterReadingState.formActionDispatcher,
                        syviVikContent = meterReadingState.syviVikContent
                    )
                    // Both tool-configuration effects read the same configuration tool state from
                    // the content.
                    LaunchRfctConfigurationEffects(
                        configurationToolState = meterReadingState.syviVikContent.configurationToolState
                    )
                    LaunchNfcToolConfigurationEffects(
                        configurationToolState = meterReadingState.syviVikContent.configurationToolState
                    )
                    SaveReadToReplaceSnackbar(
                        key = meterReadingState.syviVikContent.mid,
                        replaceMeterState = meterReadingState.replaceMeterState,
                        formActionDispatcher = meterReadingState.formActionDispatcher
                    )
                }

                else -> ProgressTrackingScreen.RenderProgressTrackingScreen(
                    refreshKey = meterReadingState.mid,
                    progressInformation = requiredTracking,
                    formDispatch = meterReadingState.formActionDispatcher,
                    mapSettingsState = meterReadingState.mapSettings.collectAsState(null),
                    onBack = onBack
                )
            }
        }
    }
}
