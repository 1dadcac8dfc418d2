/*
 * Shows a confirmation dialog for each conditional survey value the effects flow emits, and
 * dispatches a take-survey action when the user confirms. Emissions are collected only while the
 * lifecycle is RESUMED and land in saveable state; a non-blank value renders the dialog, and
 * dismiss, cancel or confirm all reset it to empty.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.syvivik.state.SyviVikEffects2
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.composable.dialogs.TakeConditionalSurveyDialog

@Composable
fun TakeConditionalSurveyEffects(
    mid: Int,
    syviVikEffects: SyviVikEffects2,
    formActionDispatcher: IFormActionDispatch,
)
{
    // Empty means no prompt is pending. It is saved so an open prompt survives recreation, and a
    // new mid starts fresh.
    var conditionalSurvey by rememberSaveable(mid) { mutableStateOf("") }

    // Whitespace-only strings count as no prompt too, not just the empty one.
    if (conditionalSurvey.isNotBlank()) {
        TakeConditionalSurveyDialog(
            onDismissRequest = { conditionalSurvey = "" },
            onCancelRequest = { conditionalSurvey = "" },
        ) {
            formActionDispatcher.asynchronouslyDispatch(
                SyviVikAction.FormContentAction.TakeConditionalRdcSurvey(conditionalSurvey)
            )

            // The action's argument was built before this reset, so the dispatched action still
            // carries the survey value.
            conditionalSurvey = ""
        }
    }

    val takeConditionalSurveyFlow = syviVikEffects.conditionalSurveyPrompt
    val lifecycle = LocalLifecycleOwner.current
    LaunchedEffect(mid, takeConditionalSurveyFlow) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            takeConditionalSurveyFlow.collect {
                // A later emission replaces any prompt still showing.
                conditionalSurvey = it
            }
        }
    }
}
