/*
 * Pairs a SubmittedForm with what came of submitting it: a success flag, optional error data,
 * actions the user must or may still take, and the after-read configuration.
 */
package com.norvezo.syvivik.domain.validation

import com.norvezo.domain.ImmutableIntArray
import com.norvezo.syvivik.domain.AfterReadConfiguration

/**
 * Results from a submitted form, which include any required actions and errors
 */
data class SubmittedFormResult(
    val success: Boolean,
    val submittedForm: SubmittedForm,
    val errorFormData: ErrorFormData?,
    val requiredActions: List<RequiredAction>,
    val afterReadConfiguration: AfterReadConfiguration,
    val maxReadsAttempted: Boolean = false,
    val optionalActions: List<OptionalAction> = emptyList(),
    val groupSkippedMids: ImmutableIntArray? = null,
) {

    /**
     * Keeps only Workflow entries, in their original order, and drops every other required action.
     */
    fun calcRequiredWorkflows(): List<RequiredAction.RegisterAction.Workflow> {
        return requiredActions.filterIsInstance<RequiredAction.RegisterAction.Workflow>()
    }
}
