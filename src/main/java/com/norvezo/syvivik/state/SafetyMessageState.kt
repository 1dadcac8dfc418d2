/*
 * Holds the two safety messages, a special instruction and a safeguard notice, each as saved text,
 * a draft being edited, and a SafetyMessageStatus flag set. Screens read these values through the
 * collect…AsState functions, and UI events call the acknowledge, dismiss, edit, modify and sync
 * functions to change them. When one message is hidden, the other one is shown if it is still
 * unacknowledged and not blank, so the user sees the two messages one after the other. An instance
 * is built only through hoist, which seeds the flows from form data and picks the message to show
 * first.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.norvezo.syvivik.domain.formdata.SafetyMessageData

/**
 * The flows in the constructor belong to this instance, and every change goes through its methods.
 */
class SafetyMessageState private constructor(
    private val scope: CoroutineScope,
    private val savedSpecialInstruction: MutableStateFlow<String>,
    private val specialInstructionState: MutableStateFlow<SafetyMessageStatus>,
    private val savedSafeguardNotice: MutableStateFlow<String>,
    private val safeguardNoticeState: MutableStateFlow<SafetyMessageStatus>,
    private val safeguardNoticeOptionList: List<String>,
    private val specialInstructionHaptic: () -> Unit,
    private val safeguardNoticeHaptic: () -> Unit,
) {
    /**
     * The drafts start as copies of the saved text, and the UI binds to them. Saved text changes
     * only when a sync function commits a draft.
     */
    private val editingSafeguardNotice = MutableStateFlow(savedSafeguardNotice.value)
    private val editingSpecialInstruction = MutableStateFlow(savedSpecialInstruction.value)

    /**
     * A StateFlow gives its current value as soon as it is collected, and after that only values
     * that differ from the last one. So each haptic runs once at start and then once per real
     * change to its draft. The collectors run until parentScope is cancelled.
     */
    init {
        scope.launch {
            editingSpecialInstruction
                .collect { specialInstructionHaptic() }
        }
        scope.launch {
            editingSafeguardNotice
                .collect { safeguardNoticeHaptic() }
        }
    }

    /**
     * Hides the notice and marks it acknowledged, then shows the special instruction if it still
     * needs to be seen.
     */
    fun acknowledgeSafeguard() {
        safeguardNoticeState.value = safeguardNoticeState.value
            .asDisplaying(false)
            .asAcknowledged(true)
        if (!specialInstructionState.value.isAcknowledged && !savedSpecialInstruction.value.isBlank()) {
            specialInstructionState.value = specialInstructionState.value.asDisplaying(true)
        }
    }

    fun acknowledgeSpecialInstruction() {
        specialInstructionState.value = specialInstructionState.value
            .asDisplaying(false)
            .asAcknowledged(true)
        if (!safeguardNoticeState.value.isAcknowledged && !savedSafeguardNotice.value.isBlank()) {
            safeguardNoticeState.value = safeguardNoticeState.value.asDisplaying(true)
        }
    }

    /**
     * Leaves edit mode for both messages and discards both drafts by restoring the saved text. If
     * a draft had changed, restoring it counts as a new value and triggers its haptic.
     */
    fun closeEditor() {
        specialInstructionState.value = specialInstructionState.value.asEditing(false)
        safeguardNoticeState.value = safeguardNoticeState.value.asEditing(false)
        editingSpecialInstruction.value = savedSpecialInstruction.value
        editingSafeguardNotice.value = savedSafeguardNotice.value
    }

    @Composable
    fun collectSafeguardNoticeScenarioAsState(): State<SafetyMessageStatus> {
        return safeguardNoticeState.collectAsState()
    }

    @Composable
    fun collectSafeguardNoticeAsState(): State<String> {
        return editingSafeguardNotice.collectAsState()
    }

    @Composable
    fun collectSpecialInstructionAsState(): State<String> {
        return editingSpecialInstruction.collectAsState()
    }

    @Composable
    fun collectSpecialInstructionScenarioAsState(): State<SafetyMessageStatus> {
        return specialInstructionState.collectAsState()
    }

    /**
     * Unlike acknowledgeSafeguard, the acknowledged flag keeps its current value: the right side
     * is read before the assignment. Closing the notice therefore does not count as acknowledging
     * it, though the next message is still shown.
     */
    fun dismissSafeguardNotice() {
        safeguardNoticeState.value = safeguardNoticeState.value
            .asDisplaying(false)
            .asAcknowledged(safeguardNoticeState.value.isAcknowledged)
        if (!specialInstructionState.value.isAcknowledged && !savedSpecialInstruction.value.isBlank()) {
            specialInstructionState.value = specialInstructionState.value.asDisplaying(true)
        }
    }

    fun dismissSpecialInstruction() {
        specialInstructionState.value = specialInstructionState.value
            .asDisplaying(false)
            .asAcknowledged(specialInstructionState.value.isAcknowledged)
        if (!safeguardNoticeState.value.isAcknowledged && !savedSafeguardNotice.value.isBlank()) {
            safeguardNoticeState.value = safeguardNoticeState.value.asDisplaying(true)
        }
    }

    /**
     * The guard leaves the status flow alone if editing is already on, so collectors see no extra
     * write.
     */
    fun editSafeguardNotice() {
        if (!safeguardNoticeState.value.isEditing) {
            safeguardNoticeState.value = safeguardNoticeState.value.asEditing(true)
        }
    }

    fun editSpecialInstruction() {
        if (!specialInstructionState.value.isEditing) {
            specialInstructionState.value = specialInstructionState.value.asEditing(true)
        }
    }

    fun modifySafeguardNotice(safeguardNotice: String) {
        editingSafeguardNotice.value = safeguardNotice
    }

    fun modifySpecialInstruction(specialInstruction: String) {
        editingSpecialInstruction.value = specialInstruction
    }

    fun safeguardNoticeOptions(): List<String> {
        return safeguardNoticeOptionList
    }

    /**
     * A draft is committed only while editing. If editing is off, the call does nothing and the
     * draft stays unsaved.
     */
    fun syncSafeguardNoticeAndClose() {
        if (safeguardNoticeState.value.isEditing) {
            savedSafeguardNotice.value = editingSafeguardNotice.value
            safeguardNoticeState.value = safeguardNoticeState.value.asEditing(false)
        }
    }

    fun syncSpecialInstructionAndClose() {
        if (specialInstructionState.value.isEditing) {
            savedSpecialInstruction.value = editingSpecialInstruction.value
            specialInstructionState.value = specialInstructionState.value.asEditing(false)
        }
    }

    companion object {
        /** Vibrates for 800 ms on each message change when the route asks for a haptic confirm. */
        private fun hapticConfirm(enabled: Boolean, onHapticFeedback: (Long) -> Unit): () -> Unit = {
            if (enabled) onHapticFeedback(800L)
        }

        /**
         * Hoist safety message state
         */
        fun hoist(
            parentScope: CoroutineScope,
            onHapticFeedback: (Long) -> Unit,
            timberHapticConfirm: Boolean,
            specialInstructionData: SafetyMessageData,
            safeguardNoticeData: SafetyMessageData,
        ): SafetyMessageState {
            // An updated message takes priority over the original. For example, newSafetyMessage
            // "B" with originalSafetyMessage "A" gives the saved text "B".
            val savedSpecialInstruction = specialInstructionData.newSafetyMessage
                ?: specialInstructionData.originalSafetyMessage
            // The flags set here are bit 4 plus bit 8 when an updated message exists. This gives
            // 12 with an update and 4 without one.
            var specialInstructionScenario = ScenarioFlagsFactory.forScenario(
                hasUpdatedMessage = specialInstructionData.newSafetyMessage != null,
                hasUpdatedSiteAcknowledged = false,
                canSendReadWithWarning = true
            )

            var safeguardNoticeScenario = ScenarioFlagsFactory.forScenario(
                hasUpdatedMessage = safeguardNoticeData.newSafetyMessage != null,
                hasUpdatedSiteAcknowledged = false,
                canSendReadWithWarning = true
            )
            val savedSafeguardNotice =
                safeguardNoticeData.newSafetyMessage ?: safeguardNoticeData.originalSafetyMessage

            // Only one message is shown at start, and the safeguard notice comes first. The
            // special instruction is shown only when the notice is acknowledged or blank.
            // Acknowledging or dismissing the notice brings the special instruction up later.
            if (!safeguardNoticeScenario.isAcknowledged && !savedSafeguardNotice.isBlank()) {
                safeguardNoticeScenario = safeguardNoticeScenario.asDisplaying(true)
            } else if (!specialInstructionScenario.isAcknowledged && !savedSpecialInstruction.isBlank()) {
                specialInstructionScenario = specialInstructionScenario.asDisplaying(true)
            }

            // Both haptic lambdas are built from the same flag and callback, so the two messages
            // give the same feedback.
            return SafetyMessageState(
                scope = parentScope,
                savedSpecialInstruction = MutableStateFlow(savedSpecialInstruction),
                specialInstructionState = MutableStateFlow(specialInstructionScenario),
                savedSafeguardNotice = MutableStateFlow(savedSafeguardNotice),
                safeguardNoticeState = MutableStateFlow(safeguardNoticeScenario),
                safeguardNoticeOptionList = safeguardNoticeData.safeguardOptions,
                specialInstructionHaptic = hapticConfirm(timberHapticConfirm, onHapticFeedback),
                safeguardNoticeHaptic = hapticConfirm(timberHapticConfirm, onHapticFeedback)
            )
        }
    }
}
