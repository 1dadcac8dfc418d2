/*
 * Offers a builder-style way to append workflow steps to a shared WorkflowSteps.Builder. Each add
 * method makes a fresh step builder, wraps it in its matching scope, runs the caller's lambda on
 * that scope, then builds the step and appends it. Steps land in the order the add calls run.
 */
package com.norvezo.domain.workflows

class WorkflowStepScope(private val workflowSteps: WorkflowSteps.Builder) : BaseWorkflowScope() {

    fun addChallenge(scopeFun: (ChallengeBuilderScope.() -> Unit)) {
        val builder = ChallengeBuilder()
        val scope = ChallengeBuilderScope(builder)
        // The step is built only after the lambda returns, so it reflects everything the lambda
        // set.
        scopeFun(scope)
        // If the lambda throws, this line never runs and no step is added.
        workflowSteps.addStep(builder.build())
    }

    fun addMessage(scopeFun: (MessageStepScope.() -> Unit)) {
        val builder = MessageBuilder()
        val scope = MessageStepScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }

    fun addMultiPhoto(scopeFun: (AddMultiPhotoScope.() -> Unit)) {
        val builder = AddMultiPhotoBuilder()
        val scope = AddMultiPhotoScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }

    fun addNumericInput(scopeFun: (NumericIndexBuilderScope.() -> Unit)) {
        // Numeric input is built with the NumericIndex builder and scope.
        val builder = NumericIndexBuilder()
        val scope = NumericIndexBuilderScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }

    fun addPhoto(scopeFun: (AddPhotoScope.() -> Unit)) {
        val builder = AddPhotoBuilder()
        val scope = AddPhotoScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }

    fun addSelection(scopeFun: (SelectionBuilderScope.() -> Unit)) {
        val builder = SelectionBuilder()
        val scope = SelectionBuilderScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }

    fun addText(scopeFun: (TextStepScope.() -> Unit)) {
        val builder = TextInputBuilder()
        val scope = TextStepScope(builder)
        scopeFun(scope)
        workflowSteps.addStep(builder.build())
    }
}
