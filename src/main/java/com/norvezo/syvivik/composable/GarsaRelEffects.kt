/*
 * Starts the screen's one-shot effect handlers and gives each one the slice of screen state it
 * listens to. The first overload passes the dispatcher to the handlers that take it, so they can
 * send form actions. The second overload gets the dispatcher and the screen state from the active
 * meter through a remembered derived state. It runs the first overload only when both values are
 * present. While either value is null, no handler is in composition.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffects
import com.norvezo.syvivik.composable.effects.BookmarkSnackbarEffects
import com.norvezo.syvivik.composable.effects.CancelHardwareOperationEffects
import com.norvezo.syvivik.composable.effects.DeleteReadConfirmationEffects
import com.norvezo.syvivik.composable.effects.FormStatusUpdateEffects
import com.norvezo.syvivik.composable.effects.GroupSkipPromptEffects
import com.norvezo.syvivik.composable.effects.MaxAttemptsSkipEffects
import com.norvezo.syvivik.composable.effects.SurveyWarningEffects
import com.norvezo.syvivik.composable.effects.TakeConditionalSurveyEffects
import com.norvezo.syvivik.composable.effects.ToastEffects
import com.norvezo.syvivik.composable.effects.UnsavedWorkWarningEffects
import com.norvezo.syvivik.composable.effects.WirelessSplashScreenEffect
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

/**
 * Every handler except WirelessSplashScreenEffect gets syviVikConstants.mid as its first argument.
 * WirelessSplashScreenEffect gets the radio reading state and the dispatcher instead.
 */
@Composable
fun T_2.GarsaRelScreenEffects(
    formActionDispatcher: MeterReadingController,
    syviVikContent: SyviVikState
) {
    // The bookmark, survey, conditional-survey, group-skip, form-status and toast handlers get a
    // flow or an effects object, not the whole state.
    BookmarkSnackbarEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.bookmarkChangedFlow
    )
    SurveyWarningEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects,
        formActionDispatcher
    )
    // The cancel, delete, unsaved-work, max-attempts and activity-launching handlers get the whole
    // SyviVikState rather than only its effects.
    CancelHardwareOperationEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher
    )
    DeleteReadConfirmationEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher
    )
    UnsavedWorkWarningEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher
    )
    MaxAttemptsSkipEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher
    )
    TakeConditionalSurveyEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects,
        formActionDispatcher
    )
    GroupSkipPromptEffects(
        syviVikContent.syviVikConstants.mid,
        formActionDispatcher,
        syviVikContent.syviVikEffects.groupSkipActions,
    )
    FormStatusUpdateEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.successfulReadEffects,
    )
    ToastEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.toastMessages
    )
    ActivityLaunchingEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.activityLaunchingEffects,
        formActionDispatcher,
        syviVikContent,
    )
    WirelessSplashScreenEffect(
        syviVikContent.radioReadingState,
        formActionDispatcher
    )
}

@Composable
fun T_2.GarsaRelScreenEffects(
    syviVikViewModel: SyviVikViewModel,
) {
    // Collecting the active meter as state means a meter change invalidates the derived state
    // below.
    val activeMeter = syviVikViewModel.activeMeterState.collectActiveMeterAsState()
    // remember keeps a single derivedStateOf across recompositions. Reading .value subscribes this
    // scope to it, and the selector's pair is split into the dispatcher and the screen state.
    val (mreContent, formInputContent) = remember {
        derivedStateOf(SyviVikStateSelector(activeMeter))
    }.value

    // Effects only run once both the dispatcher and the form content are available
    if (mreContent != null && formInputContent != null) {
        // The dispatcher goes first and the screen state second, matching the other overload's
        // parameter order.
        GarsaRelScreenEffects(mreContent, formInputContent)
    }
}
