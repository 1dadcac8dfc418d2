/*
 * DSL scope that writes a choice's fields into the ChoiceBuilder it wraps, and each setter
 * overwrites the earlier value.
 */
package com.norvezo.domain.workflows

class ChoiceBuilderScope(
    private val choiceBuilder: ChoiceBuilder
) : BaseWorkflowScope() {

    /**
     * Runs the block against a fresh step list, then appends that list.
     */
    fun addWorkflowSteps(scopeFun: WorkflowStepScope.() -> Unit) {
        val workflowSteps = mutableListOf<WorkflowStep>()
        val workflowStepsBuilder = WorkflowSteps.Builder(workflowSteps)
        val workflowStepScope = WorkflowStepScope(workflowStepsBuilder)
        scopeFun.invoke(workflowStepScope)
        // Appending rather than replacing means repeated calls add to the steps, in call order.
        choiceBuilder.steps.addAll(workflowSteps)
    }

    fun setFlag(flag: String) {
        choiceBuilder.flag = flag
    }

    fun setFlagFilter(flagFilter: List<FlagCheck>) {
        choiceBuilder.flagFilter = flagFilter
    }

    fun setId(id: String) {
        choiceBuilder.id = id
    }

    fun setTitle(title: String) {
        choiceBuilder.title = title
    }
}
