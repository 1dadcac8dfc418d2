/*
 * Closed set of actions validation can require. Comment and Photo are singletons, while the others
 * carry a survey string or workflow arguments.
 */
package app.syvivik

import com.norvezo.domain.workflows.WorkflowArgs

sealed class ValidationAction {

    data object Comment : ValidationAction()

    data object Photo : ValidationAction()

    data class ConditionalSurvey(val conditionalSurvey: String): ValidationAction()
    data class Workflow(
        val workflowArgs: WorkflowArgs,
    ) : ValidationAction()
}
