/*
 * Bundles one validation run's output: error data, required actions, the submitted form and
 * relevant workflow matches.
 */
package app.syvivik

import com.norvezo.domain.workflows.WorkflowMatch

data class SyviVikValidationResult(
    val errorFormData: ErrorFormData,
    val requiredActions: Set<ValidationAction>,
    val submittedForm: SubmittedForm,
    val relevantWorkflowMatches: List<WorkflowMatch>,
)
