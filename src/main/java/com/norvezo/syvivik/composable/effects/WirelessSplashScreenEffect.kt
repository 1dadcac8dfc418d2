/*
 * Reads the radio reading's progress and result values, turns whichever is present into one
 * RadioReadResult, and animates a splash screen in while that value exists and out when it is
 * null. The screen's callbacks map back to two actions on formActionDispatcher. CancelRadioRead is
 * sent for a user cancel, and CloseRadioReadResult for both the automatic close after success or
 * cancel and a user close.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import theme.CoreUiTheme
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.WirelessReadingSplashScreen
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult.ResultType
import com.norvezo.syvivik.state.RadioReadingUiState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.CancelRadioRead
import com.norvezo.syvivik.viewmodel.syvivik.CloseRadioReadResult

@Composable
fun WirelessSplashScreenEffect(radioReadingState: RadioReadingUiState, formActionDispatcher: IFormActionDispatch) {
    CoreUiTheme {
        val progressEvent = radioReadingState.collectProgressState().value
        val result = radioReadingState.collectOperationResultState().value
        // A result wins over a progress event; with neither the overlay is hidden.
        val shown: RadioReadResult? = when {
            result != null -> result.toRadioReadResult()
            // The waiting text is resolved here because stringResource must be called from a
            // composable, and the mapping function is not one. ClearingBackgroundProcesses gets
            // its own string and every other subtype gets the reading-in-progress one, which
            // Progress and Cancelling ignore.
            progressEvent != null -> progressEvent.toRadioReadResult(
                stringResource(
                    if (progressEvent is RadioProgressEvent.ClearingBackgroundProcesses) com.norvezo.reader.R.string.clearing_background_processes
                    else StringIds.reading_in_progress
                )
            )
            else -> null
        }

        AnimatedVisibility(visible = shown != null) {
            // AnimatedVisibility keeps composing this content while the exit animation runs after
            // shown becomes null, so this guard leaves the content empty during the fade-out
            // instead of passing null.
            if (shown != null) {
                WirelessReadingSplashScreen.DefaultReading(
                    readResultState = shown,
                    onUserRequestedCancel = { formActionDispatcher.asynchronouslyDispatch(CancelRadioRead) },
                    onSuccessOrCancelEncountered = { formActionDispatcher.asynchronouslyDispatch(CloseRadioReadResult) },
                    onUserRequestedClose = { formActionDispatcher.asynchronouslyDispatch(CloseRadioReadResult) },
                )
            }
        }
    }
}

/** A finished operation that returns no read closes like a read. */
private fun RadioOperationResult.toRadioReadResult(): RadioReadResult = when (resultType) {
    // The hard cast requires a READ_COMPLETED result to be ReadCompleted; only this branch carries
    // a read index.
    RadioResultType.READ_COMPLETED -> RadioReadResult((this as RadioOperationResult.ReadCompleted).index, ResultType.Success)
    RadioResultType.OPERATION_COMPLETED -> RadioReadResult(null, ResultType.Success)
    RadioResultType.CANCELLED -> RadioReadResult(null, ResultType.Cancelled)
    // Only Fatal keeps the operation's message; Cancelled and operation-completed results carry
    // neither an index nor a message.
    RadioResultType.FATAL -> RadioReadResult(null, ResultType.Fatal, (this as RadioOperationResult.Fatal).message)
}

/** Before the radio answers, [waitingMessage] shows with Close; once it does, Cancel is offered. */
private fun RadioProgressEvent.toRadioReadResult(waitingMessage: String): RadioReadResult = when (this) {
    is RadioProgressEvent.Progress -> RadioReadResult(null, ResultType.Progress, message)
    RadioProgressEvent.Cancelling -> RadioReadResult(null, ResultType.Cancelling)
    RadioProgressEvent.Starting, RadioProgressEvent.ClearingBackgroundProcesses -> RadioReadResult(null, ResultType.Starting, waitingMessage)
}
