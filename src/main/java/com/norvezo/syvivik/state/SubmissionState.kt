/*
 * Derives a submission status from form and revisit flags, maps that status to a button state, and
 * publishes both through state flows supplied by the caller.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.composable.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow

class SubmissionState(
    val submissionStatus: MutableStateFlow<SubmissionStatus>,
    val buttonState: MutableStateFlow<ButtonState>
) {
    fun update(
        revisit: Boolean,
        isFormEdited: Boolean,
        isMeterAmended: Boolean,
        isFormSubmitted: Boolean,
        isValueBlank: Boolean,
        allowMissingValues: Boolean,
        isLastSubmissionRevisit: Boolean,
        allowRevisits: Boolean,
    ) {
        // The first matching branch wins, so with revisits disallowed or a submitted form the
        // status is enabled even if the meter was amended.
        val newSubmissionStatus = when {
            !allowRevisits || isFormSubmitted -> SubmissionStatus.SubmissionEnabled
            isMeterAmended -> SubmissionStatus.SubmissionLocked
            isLastSubmissionRevisit -> SubmissionStatus.SubmissionEnabledRevisit
            else -> SubmissionStatus.SubmissionUnchanged
        }
        val newButtonStatus = when (newSubmissionStatus) {
            SubmissionStatus.SubmissionEnabled -> when {
                // During a revisit an edited form gives Skip and an unedited one gives Save,
                // ignoring the blank and missing-value flags.
                revisit -> if (isFormEdited) ButtonState.Skip else ButtonState.Save
                isValueBlank || allowMissingValues -> ButtonState.Skip
                else -> ButtonState.Save
            }
            SubmissionStatus.SubmissionEnabledRevisit -> ButtonState.SaveRevisit
            SubmissionStatus.SubmissionLocked -> ButtonState.Locked
            SubmissionStatus.SubmissionUnchanged -> ButtonState.Cancel
        }
        submissionStatus.value = newSubmissionStatus
        buttonState.value = newButtonStatus
    }
}
