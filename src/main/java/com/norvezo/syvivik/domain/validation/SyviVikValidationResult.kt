/*
 * Bundles one validation's errors, its required actions, the form it checked and the matching
 * workflows.
 */
package com.norvezo.syvivik.domain.validation

import com.norvezo.domain.workflows.WorkflowMatch

data class SyviVikValidationResult(
    val errorFormData: ErrorFormData,
    val requiredActions: Set<RequiredAction>,
    val submittedForm: SubmittedForm,
    val relevantWorkflowMatches: List<WorkflowMatch>,
)
