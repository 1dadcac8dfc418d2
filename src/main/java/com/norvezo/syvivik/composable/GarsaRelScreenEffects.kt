/*
 * Attaches a reading form's one-shot effect handlers to the screen. The view-model overload
 * collects the active meter state, derives the form's dispatcher and content as a pair, and
 * composes the effects only while both are present. The other overload passes the same mid
 * constant to each handler, with either one stream from the content's effects, the whole effects
 * holder, or the whole content, plus the dispatcher for handlers that send actions back.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffects
import com.norvezo.syvivik.composable.effects.CancelHardwareOperationEffects
import com.norvezo.syvivik.composable.effects.DeleteReadConfirmationEffects
import com.norvezo.syvivik.composable.effects.FormStatusUpdateEffects
import com.norvezo.syvivik.composable.effects.GroupSkipPromptEffects
import com.norvezo.syvivik.composable.effects.MaxAttemptsSkipEffects
import com.norvezo.syvivik.composable.effects.SnackbarEffects
import com.norvezo.syvivik.composable.effects.SurveyWarningEffects
import com.norvezo.syvivik.composable.effects.TakeConditionalSurveyEffects
import com.norvezo.syvivik.composable.effects.ToastEffects
import com.norvezo.syvivik.composable.effects.UnsavedWorkWarningEffects
import com.norvezo.syvivik.composable.effects.WirelessSplashScreenEffect
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

/**
 * Effects composable for GarsaRelScreen, run for a reading form's dispatcher and content.
 */
@Composable
fun BoxScope.GarsaRelScreenEffects(
    formActionDispatcher: IFormActionDispatch,
    syviVikContent: SyviVikState,
    readingCoordinator: TorteTixCoordinator,
) {
    // The receiver BoxScope places the snackbar; no other effect here takes it.
    SnackbarEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.bookmarkChangedFlow,
    )
    // From here on, the handlers that receive the dispatcher can send form actions in reply to
    // what they observe.
    SurveyWarningEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects,
        formActionDispatcher,
    )
    // This and the next three calls get the whole content rather than only its effects holder.
    CancelHardwareOperationEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher,
    )
    DeleteReadConfirmationEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher,
    )
    UnsavedWorkWarningEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher,
    )
    MaxAttemptsSkipEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent,
        formActionDispatcher,
    )
    TakeConditionalSurveyEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects,
        formActionDispatcher,
    )
    // The dispatcher comes before the flow here, unlike in the other calls.
    GroupSkipPromptEffects(
        syviVikContent.syviVikConstants.mid,
        formActionDispatcher,
        syviVikContent.syviVikEffects.groupSkipActions,
    )
    // Neither this call nor the toast call below gets the dispatcher, so neither can send actions
    // back to the form.
    FormStatusUpdateEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.successfulReadEffects,
    )
    ToastEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.toastMessages,
    )
    // Only this handler receives the reading coordinator, alongside the dispatcher and the full
    // content.
    ActivityLaunchingEffects(
        syviVikContent.syviVikConstants.mid,
        syviVikContent.syviVikEffects.activityLaunchingEffects,
        formActionDispatcher,
        syviVikContent,
        readingCoordinator,
    )
}

/**
 * Only runs the effects when the active meter has a reading state with both a dispatcher and content.
 */
@Composable
fun BoxScope.GarsaRelScreenEffects(
    syviVikViewModel: SyviVikViewModel,
) {
    // Held as Compose state, so a change of active meter recomposes this function.
    val meterState = syviVikViewModel.activeMeterState.collectActiveMeterAsState()

    // remember with no keys keeps one derived state for the life of this composition; it stays
    // current because it reads meterState.value inside.
    val (formActionDispatcher, syviVikContent) = remember {
        // A null meterReadingState yields (null, null), and readers are notified only when the
        // pair compares unequal to the last one.
        derivedStateOf {
            meterState.value.meterReadingState?.formActionDispatcher to
                    meterState.value.meterReadingState?.syviVikContent
        }
    }.value
    // If either value is null, none of the effects below are composed.
    if (formActionDispatcher != null && syviVikContent != null) {
        GarsaRelScreenEffects(formActionDispatcher, syviVikContent, syviVikViewModel.readingCoordinator)
        // The radio read overlay, drawn over the form while a read runs and with its result.
        WirelessSplashScreenEffect(syviVikContent.radioReadingState, formActionDispatcher)
    }
}
