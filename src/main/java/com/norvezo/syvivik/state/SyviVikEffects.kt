/*
 * Groups the shared flows that carry one-off UI actions, events and dialog visibility for the
 * screen, which consumers read through the SyviVikEffects2 interface. Instances come only from
 * create(), which gives every flow no replay and an extra buffer of one. Because nothing is
 * replayed, a value emitted while no one is collecting is lost, which is why
 * awaitActivityEffectCollector exists for activity effects. The show and hide helpers use tryEmit,
 * so they never suspend.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffect
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.composable.effects.ToastMessage
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class SyviVikEffects private constructor(
    // action
    override val cancelHardwareEffects: MutableSharedFlow<SyviVikAction.CancelHardwareOperation>,
    override val deleteReadEffects: MutableSharedFlow<SyviVikAction.FormContentAction.DeleteRead>,
    // state (true = show dialog)
    override val unsavedWorkWarningFlow: MutableSharedFlow<Boolean>,
    // event
    override val bookmarkChangedFlow: MutableSharedFlow<Boolean>,
    // action
    override val activityLaunchingEffects: MutableSharedFlow<ActivityLaunchingEffect>,
    // action
    override val groupSkipActions: MutableSharedFlow<OptionalAction.GroupSkip>,
    override val toastMessages: MutableSharedFlow<ToastMessage>,
    override val successfulReadEffects: MutableSharedFlow<SuccessReadEffect>,
    override val showMaxAttemptsWarning: MutableSharedFlow<Boolean>,
    override val requiredSurveyWarning: MutableSharedFlow<ImmutableList<RdcItemStatus>>,
    override val conditionalSurveyPrompt: MutableSharedFlow<String>,
): SyviVikEffects2 {

    /**
     * Suspends until at least one collector is subscribed to the activity launching effects.
     */
    suspend fun awaitActivityEffectCollector() {
        // subscriptionCount is a StateFlow, so first returns as soon as it reports a collector;
        // checking first skips the wait when one is already attached.
        if (activityLaunchingEffects.subscriptionCount.value == 0) {
            activityLaunchingEffects.subscriptionCount.first { it > 0 }
        }
    }

    /**
     * Show unsaved work warning dialog
     */
    fun showUnsavedWorkWarningDialog() {
        // tryEmit returns false and drops the value when a subscriber still has the earlier value
        // waiting in the one-slot buffer.
        unsavedWorkWarningFlow.tryEmit(true)
    }

    fun dismissUnsavedWorkWarningDialog() {
        unsavedWorkWarningFlow.tryEmit(false)
    }

    fun showMaxAttemptsWarning() {
        showMaxAttemptsWarning.tryEmit(true)
    }

    fun hideMaxAttemptsWarning() {
        showMaxAttemptsWarning.tryEmit(false)
    }

    companion object {
        /**
         * Every flow gets extraBufferCapacity 1 and no replay, so one emission can wait for a slow
         * collector without suspending the sender.
         */
        fun create() = SyviVikEffects(
            cancelHardwareEffects = MutableSharedFlow(extraBufferCapacity = 1),
            deleteReadEffects = MutableSharedFlow(extraBufferCapacity = 1),

            unsavedWorkWarningFlow = MutableSharedFlow(extraBufferCapacity = 1),
            bookmarkChangedFlow = MutableSharedFlow(extraBufferCapacity = 1),

            activityLaunchingEffects = MutableSharedFlow(extraBufferCapacity = 1),
            groupSkipActions = MutableSharedFlow(extraBufferCapacity = 1),
            toastMessages = MutableSharedFlow(extraBufferCapacity = 1),
            successfulReadEffects = MutableSharedFlow(extraBufferCapacity = 1),
            showMaxAttemptsWarning = MutableSharedFlow(extraBufferCapacity = 1),
            requiredSurveyWarning = MutableSharedFlow(extraBufferCapacity = 1),
            conditionalSurveyPrompt = MutableSharedFlow(extraBufferCapacity = 1)
        )
    }
}
