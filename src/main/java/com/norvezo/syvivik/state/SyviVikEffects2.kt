package com.norvezo.syvivik.state

import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffect
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.composable.effects.ToastMessage
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow

/**
 * Everything here is a SharedFlow, not a StateFlow: one-off events with no current value, so a
 * collector sees only what is emitted while it is subscribed.
 */
interface SyviVikEffects2 {
    val activityLaunchingEffects: SharedFlow<ActivityLaunchingEffect>
    val bookmarkChangedFlow: SharedFlow<Boolean>
    val cancelHardwareEffects: SharedFlow<SyviVikAction.CancelHardwareOperation>
    val conditionalSurveyPrompt: SharedFlow<String>
    val deleteReadEffects: SharedFlow<SyviVikAction.FormContentAction.DeleteRead>
    val groupSkipActions: SharedFlow<OptionalAction.GroupSkip>
    val requiredSurveyWarning: SharedFlow<ImmutableList<RdcItemStatus>>
    val showMaxAttemptsWarning: SharedFlow<Boolean>
    val successfulReadEffects: SharedFlow<SuccessReadEffect>
    val toastMessages: SharedFlow<ToastMessage>
    val unsavedWorkWarningFlow: SharedFlow<Boolean>
}
