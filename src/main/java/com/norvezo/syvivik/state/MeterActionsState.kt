/*
 * Holds the screen state for meter actions: yes/no answers per action, an optional clock drift
 * panel and a validation message, each in a MutableStateFlow. Composables collect these flows as
 * State. The update methods replace each flow's value with new immutable copies, so collectors see
 * the change. toAnswers turns the answer list into a map that isChangedComparedTo compares with
 * the last submitted form.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.validation.SubmittedForm

class MeterActionsState(
    val booleanActions: MutableStateFlow<PersistentList<BooleanMeterAction>>,
    val clockDriftAction: MutableStateFlow<ClockdriftData?>,
) {
    /**
     * Starts empty and changes only through updateMeterActionsValidationError; composables read it
     * through collectMeterActionsErrorAsState.
     */
    private val validationError = MutableStateFlow("")

    @Composable
    fun collectClockDriftActionAsState(): State<ClockdriftData?> {
        return clockDriftAction.collectAsState()
    }

    @Composable
    fun collectMeterActionsAsState(): State<PersistentList<BooleanMeterAction>> {
        return booleanActions.collectAsState()
    }

    @Composable
    fun collectMeterActionsErrorAsState(): State<String> {
        return validationError.collectAsState()
    }

    /**
     * successOrError stays null until a clock setting result arrives: false marks failure and true
     * marks success.
     */
    data class ClockdriftData(
        val title: String,
        val message: String,
        val display: Boolean,
        val successOrError: Boolean?,
    ) {
        fun toError() = copy(successOrError = false)
        fun toSuccess() = copy(successOrError = true)

        companion object {
            // Maps the triple's parts in order to title, message and display; a null triple yields
            // null, so no clock drift data is held.
            fun fromTriple(triple: Triple<String, String, Boolean>?): ClockdriftData? {
                return if (triple == null) {
                    null
                } else {
                    ClockdriftData(
                        title = triple.first,
                        message = triple.second,
                        display = triple.third,
                        successOrError = null,
                    )
                }
            }
        }
    }

    data class BooleanMeterAction(
        val actiondId: Int,
        val actionName: String?,
        val title: String,
        val message: String,
        val currentAnswer: YesNoUnableToVerify?,
    )

    fun updateMeterActionsValidationError(errorText: String) {
        validationError.value = errorText
    }

    fun updateDatetimeConfiguredFail() {
        // If no clock drift data is present, the value stays null and nothing changes.
        clockDriftAction.value = clockDriftAction.value?.toError()
    }

    fun updateDatetimeConfiguredSuccess() {
        clockDriftAction.value = clockDriftAction.value?.toSuccess()
    }

    fun updateAnswer(
        actiondId: Int,
        newAnswer: YesNoUnableToVerify,
    ) {
        // Builds a new persistent list so the flow emits a new value. For ids [1, 2],
        // updateAnswer(2, Yes) sets Yes on action 2 only.
        booleanActions.value =
            booleanActions.value
                .map { action ->
                    if (action.actiondId == actiondId) {
                        action.copy(currentAnswer = newAnswer)
                    } else {
                        action.copy()
                    }
                }.toPersistentList()
    }

    /**
     * Any difference in keys or answers counts as a change, such as answering an action that was
     * unanswered before.
     */
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean = lastSubmittedForm.schedulePurposeAnswers != toAnswers()

    fun toAnswers(): Map<Int, YesNoUnableToVerify> {
        if (booleanActions.value.isEmpty()) return emptyMap()

        return buildMap {
            booleanActions.value.forEach { action ->
                if (action.currentAnswer != null) {
                    put(action.actiondId, action.currentAnswer)
                }
            }
        }
    }

    enum class YesNoUnableToVerify {
        No,
        Yes,
        UnableToVerify,
    }
}
