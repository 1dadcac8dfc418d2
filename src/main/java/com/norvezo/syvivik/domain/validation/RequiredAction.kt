/*
 * Lists the actions a validation can require: a workflow with its arguments, a conditional survey
 * named by a string, a comment or a photo.
 */
package com.norvezo.syvivik.domain.validation

import com.norvezo.domain.workflows.WorkflowArgs

sealed class RequiredAction {
    /**
     * Workflow, Comment and Photo extend RequiredAction directly, not the sealed classes they are
     * nested in.
     */
    sealed class RegisterAction : RequiredAction() {
        data class Workflow(
            val workflowArgs: WorkflowArgs,
        ) : RequiredAction()
    }

    data class ConditionalSurvey(
        val conditionalSurvey: String,
    ) : RequiredAction()

    sealed class FormAction : RequiredAction() {
        data object Comment : RequiredAction()

        data object Photo : RequiredAction()
    }
}
