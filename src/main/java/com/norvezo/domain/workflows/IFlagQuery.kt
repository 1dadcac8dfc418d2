/*
 * Declares Boolean flag-filter checks, one for a choice and one for a workflow step.
 */
package com.norvezo.domain.workflows

interface IFlagQuery {
    fun evaluateChoiceFlagFilter(choice: Choice): Boolean
    fun evaluateStepFlagFilter(step: WorkflowStep): Boolean
}
