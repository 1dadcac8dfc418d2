/*
 * Pairs a submitted form with the outcome of saving it, including errors and the actions that
 * block or do not block the read.
 */
package app.syvivik

import com.norvezo.domain.ImmutableIntArray
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.domain.validation.OptionalAction

data class SubmittedFormResult(
    val success: Boolean,
    val groupSkippedMids: ImmutableIntArray? = null,
    val submittedForm: SubmittedForm,
    val errorFormData: ErrorFormData?,
    val requiredActions: List<ValidationAction>,
    val afterReadConfiguration: AfterReadConfiguration,
    val maxReadsAttempted: Boolean = false,
    //validation actions that don't prevent reading being entered
    val optionalActions: List<OptionalAction> = listOf()
) {
    /**
     * Keeps only required actions that are WorkflowAction and drops the rest; the list is empty if
     * none match.
     */
    fun calcRequiredWorkflows() =
        requiredActions.mapNotNull { it as? WorkflowAction }
}
