/*
 * Shows the required-surveys warning dialog while a screen-scoped state holds a non-empty list of
 * item statuses. The list comes from the requiredSurveyWarning flow, collected only while resumed
 * and written in by SurveyWarningCollector. Dismissing clears the list, taking the survey opens
 * the listed surveys, and continuing clears it and requests a save without the survey check.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SyviVikEffects2
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import syvivik.dialogs.RequiredSurveysWarningDialog

@Composable
fun SurveyWarningEffects(
    screenId: Int,
    syviVikEffects: SyviVikEffects2,
    formActionDispatcher: IFormActionDispatch
) {
    // Keyed on screenId, so moving to another screen starts again with no warning.
    val surveyWarningState = remember(screenId) { mutableStateOf<Collection<RdcItemStatus>?>(null) }

    if (!surveyWarningState.value.isNullOrEmpty()) {
        // Taking the survey leaves the state set, so the dialog stays until dismissed, deferred or
        // replaced by a new emission.
        RequiredSurveysWarningDialog(
            onDismissRequest = { surveyWarningState.value = null },
            onTakeSurveyRequest = { formActionDispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.OpenSurveys(surveyWarningState.value.orEmpty().toList())) },
            onContinueSavingReadRequest = {
                surveyWarningState.value = null
                formActionDispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave(performSurveyCheck = false))
            }
        )
    }

    val requiredSurveyWarning = syviVikEffects.requiredSurveyWarning
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts if the flow instance or the state object changes.
    LaunchedEffect(requiredSurveyWarning, surveyWarningState) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The collector writes into the same remembered state that the dialog reads.
            requiredSurveyWarning.collect(SurveyWarningCollector(surveyWarningState))
        }
    }
}
