/*
 * Defines the contract for step builders: each produces one WorkflowStep.
 */
package com.norvezo.domain.workflows

abstract class WorkflowStepBuilder {
    abstract fun build(): WorkflowStep
}
