/*
 * Declares the reading form's one-off events (toasts, successful reads, activity launches,
 * hardware cancellation, survey prompts, group skips and warnings) as read-only SharedFlows, so
 * callers can only collect emissions and have no current value to read.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.composable.effects.IActivityEffect
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.composable.effects.ToastMessage
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow

/** Read-only effect flows of the reading form. */
interface ISyviVikEffects {
    val toastMessages: SharedFlow<ToastMessage>
    val successfulReadEffects: SharedFlow<SuccessReadEffect>
    val activityLaunchingEffects: SharedFlow<IActivityEffect>
    val cancelHardwareEffects: SharedFlow<SyviVikAction.CancelHardwareOperation>
    val conditionalSurveyPrompt: SharedFlow<String>
    /**
     * Carries item statuses in an ImmutableList, whose API offers no mutation, so a collector
     * cannot change the emitted list.
     */
    val requiredSurveyWarning: SharedFlow<ImmutableList<RdcItemStatus>>
    val groupSkipActions: SharedFlow<OptionalAction.GroupSkip>
    val unsavedWorkWarningFlow: SharedFlow<Boolean>
    val bookmarkChangedFlow: SharedFlow<Boolean>
    val showMaxAttemptsWarning: SharedFlow<Boolean>
}
