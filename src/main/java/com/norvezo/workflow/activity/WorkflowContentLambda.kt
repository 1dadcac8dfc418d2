package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Content block inside [WorkflowActivity.onCreate]: shows [WorkflowActivityContent]
 * with the given padding, the activity's view model and the dialog state.
 */
class WorkflowContentLambda(
    private val hostState: State<WorkflowsCommsDialog?>,
    private val activity: WorkflowActivity,
) {
    /**
     * Passes the State holder itself rather than its current value, so reading the dialog is left
     * to WorkflowActivityContent.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        WorkflowActivityContent(paddingValues, activity.viewModel, hostState)
    }
}
