/*
 * Binds WorkflowsService to IWorkflowsService for Dagger, so injecting the interface yields one
 * singleton-scoped WorkflowsService.
 */
package com.norvezo.reader.decisiontrees

import com.norvezo.workflow.api.IWorkflowsService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object WorkflowsModule {

    @Provides
    @Singleton
    fun provide(workflowsService: WorkflowsService): IWorkflowsService {
        return workflowsService
    }

}
