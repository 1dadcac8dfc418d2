/*
 * Takes WorkflowAction values one at a time for an implementation to handle.
 */
package com.norvezo.workflow.viewmodel

interface IWorkflowsDispatcher {
    fun dispatch(workflowAction: WorkflowAction)
}
