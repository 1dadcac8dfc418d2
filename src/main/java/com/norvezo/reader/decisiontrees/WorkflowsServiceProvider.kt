package com.norvezo.reader.decisiontrees

import workflowmodels.WorkflowsService2

object WorkflowsServiceProvider {
    /**
     * Returns the same instance, exposed only through the WorkflowsService2 interface.
     */
    fun provide(workflowsService: WorkflowsService): WorkflowsService2 {
        return workflowsService
    }
}
