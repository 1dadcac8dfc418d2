/*
 * Derives a submission status and the matching button from form flags, then publishes both to the
 * two state flows, status first. Only a submitted, unchanged form can be Locked or Unchanged; any
 * new or edited form is Enabled, whatever locked says.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.composable.ButtonState
import com.norvezo.syvivik.composable.ButtonState.*
import com.norvezo.syvivik.state.SubmissionStatus.*
import kotlinx.coroutines.flow.MutableStateFlow

class SubmissionFlows(
    val submissionStatus: MutableStateFlow<SubmissionStatus>,
    val buttonState: MutableStateFlow<ButtonState>
) {
    fun update(
        canSubmit: Boolean,
        canSkip: Boolean,
        locked: Boolean,
        isChanged: Boolean,
        hasIssues: Boolean,
        hasCancels: Boolean,
        isRevisit: Boolean,
        wasSubmitted: Boolean,
        isRevisitEditable: Boolean,

        ) {
        val status = when {
            !(wasSubmitted && !isChanged) -> SubmissionEnabled
            locked -> SubmissionLocked
            else -> SubmissionUnchanged
        }
        val button = when (status) {
            SubmissionLocked -> Locked
            SubmissionEnabledRevisit -> SaveRevisit
            // A form that was submitted, is unchanged and is not a revisit yields Cancel.
            SubmissionUnchanged -> if (isRevisit) SaveRevisit else Cancel
            SubmissionEnabled -> when {
                isRevisitEditable && isRevisit -> SaveRevisit
                // For example, canSubmit true and canSkip true gives Skip, while canSkip false
                // gives Save.
                canSubmit -> if (canSkip) Skip else Save
                hasIssues || hasCancels -> Skip
                else -> Save
            }
        }
        submissionStatus.value = status
        buttonState.value = button
    }
}
