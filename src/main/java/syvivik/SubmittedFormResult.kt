package syvivik

import com.norvezo.domain.ImmutableIntArray
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.domain.validation.OptionalAction

/**
 * A result from a submitted form, i.e. a form that has been submitted for validation
 */
data class SubmittedFormResult(
    val success: Boolean,
    val groupSkippedMids: ImmutableIntArray? = null,
    val submittedForm: SubmittedForm,
    val errorFormData: ValidationErrors?,
    val requiredActions: List<RequiredAction>,
    val afterReadConfiguration: AfterReadConfiguration,
    val maxReadsAttempted: Boolean = false,
    val optionalActions: List<OptionalAction> = listOf()
) {

    /**
     * Keeps only the workflow actions, in their original order; returns an empty list when none
     * are required.
     */
    fun calcRequiredWorkflows(): List<RequiredWorkflowAction> =
        requiredActions.filterIsInstance<RequiredWorkflowAction>()

}
