package com.norvezo.reader.decisiontrees

import com.norvezo.workflow.api.IWorkflowsService

object WorkflowsServiceProvider {
    /**
     * Returns the same instance, exposed only through the IWorkflowsService interface.
     */
    fun provide(workflowsService: WorkflowsService): IWorkflowsService {
        return workflowsService
    }
}
